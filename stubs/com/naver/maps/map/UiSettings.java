// Stand-in for the Naver Map SDK's com.naver.maps.map.UiSettings (SDK served by no registry
// here): takes the control and gesture switches the app sets and keeps none of them (nothing is
// drawn).
package com.naver.maps.map;

public final class UiSettings {
    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setZoomControlEnabled(boolean enabled) {
    }

    public void setLocationButtonEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
