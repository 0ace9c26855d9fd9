// Stand-in for the Naver Map SDK's com.naver.maps.map.overlay.InfoWindow (SDK served by no
// registry here): a bubble opened over a marker; on open it asks its adapter for the text it
// would show and keeps it.
package com.naver.maps.map.overlay;

import android.content.Context;

public final class InfoWindow extends Overlay {
    /** What the info window shows; only DefaultTextAdapter can be subclassed here. */
    public abstract static class Adapter {
        Adapter() {
        }

        abstract CharSequence content(InfoWindow infoWindow);
    }

    /** Shows the text getText gives. */
    public abstract static class DefaultTextAdapter extends Adapter {
        public DefaultTextAdapter(Context context) {
        }

        public abstract CharSequence getText(InfoWindow infoWindow);

        @Override
        final CharSequence content(InfoWindow infoWindow) {
            return getText(infoWindow);
        }
    }

    private Adapter adapter;
    private Marker marker;
    private CharSequence content;

    public InfoWindow() {
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public Marker getMarker() {
        return marker;
    }

    /** Opens over the marker, on the marker's map. */
    public void open(Marker marker) {
        this.marker = marker;
        setMap(marker.getMap());
        content = adapter != null ? adapter.content(this) : null;
    }

    public void close() {
        setMap(null);
        marker = null;
        content = null;
    }
}
