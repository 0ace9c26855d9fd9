// Stand-in for the Naver Map SDK's com.naver.maps.map.UiSettings (SDK served by no registry
// here): keeps the control and gesture switches the app sets (nothing is drawn). Defaults as the
// MapView attributes give them.
package com.naver.maps.map;

public final class UiSettings {
    private boolean compassEnabled = true;
    private boolean zoomControlEnabled = true;
    private boolean locationButtonEnabled = false;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setZoomControlEnabled(boolean enabled) {
        zoomControlEnabled = enabled;
    }

    public void setLocationButtonEnabled(boolean enabled) {
        locationButtonEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
