// Stand-in for the Naver Map SDK's com.naver.maps.map.overlay.InfoWindow (SDK served by no
// registry here): a bubble opened over a marker. It shows nothing, so it takes the app's adapter
// but never asks it for the text.
package com.naver.maps.map.overlay;

import android.content.Context;

public final class InfoWindow extends Overlay {
    /** What the info window would show; only DefaultTextAdapter can be subclassed here. */
    public abstract static class Adapter {
        Adapter() {
        }
    }

    /** Would show the text getText gives. */
    public abstract static class DefaultTextAdapter extends Adapter {
        public DefaultTextAdapter(Context context) {
        }

        public abstract CharSequence getText(InfoWindow infoWindow);
    }

    private Marker marker;

    public InfoWindow() {
    }

    public void setAdapter(Adapter adapter) {
    }

    public Marker getMarker() {
        return marker;
    }

    /** Opens over the marker, on the marker's map. */
    public void open(Marker marker) {
        this.marker = marker;
        setMap(marker.getMap());
    }

    public void close() {
        setMap(null);
        marker = null;
    }
}
