// Stand-in for the Naver Map SDK's com.naver.maps.map.LocationSource (SDK served by no registry
// here): where the map gets the device location from while location tracking is on.
package com.naver.maps.map;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
