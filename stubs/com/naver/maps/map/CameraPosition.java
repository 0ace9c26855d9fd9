// Stand-in for the Naver Map SDK's com.naver.maps.map.CameraPosition (SDK served by no registry
// here): where the camera looks and how far it is zoomed in.
package com.naver.maps.map;

import com.naver.maps.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
