// Stand-in for the Naver Map SDK's com.naver.maps.map.CameraUpdate (SDK served by no registry
// here): a camera move that NaverMap.moveCamera applies.
package com.naver.maps.map;

import android.graphics.PointF;

public final class CameraUpdate {
    /** The middle of the map view, as fractions of its width and height. */
    public static final PointF DEFAULT_PIVOT = new PointF(0.5f, 0.5f);

    final CameraPosition position;

    private CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public static CameraUpdate toCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
