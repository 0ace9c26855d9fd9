package location;

import android.app.Activity;

import com.naver.maps.map.LocationSource;

import permission.PermissionHelper;

/**
 * The bike map's location source: while the map tracks the location, it hands the map the device's
 * current fix (LocationClient), provided the location permission is granted.
 */
public final class BikeLocationSource implements LocationSource {
    private final Activity activity;
    private LocationClient locationClient;

    public BikeLocationSource(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        if (!PermissionHelper.hasPermissions(activity, PermissionHelper.permissions)) {
            return;
        }
        locationClient = new LocationClient(activity.getApplication());
        locationClient.getCurrentLocation(listener::onLocationChanged);
    }

    @Override
    public void deactivate() {
        if (locationClient != null) {
            locationClient.stopUpdates();
            locationClient = null;
        }
    }
}
