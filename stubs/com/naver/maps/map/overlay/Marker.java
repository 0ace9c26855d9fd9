// Stand-in for the Naver Map SDK's com.naver.maps.map.overlay.Marker (SDK served by no registry
// here): a pin at a position.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
    private LatLng position;

    public Marker() {
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
