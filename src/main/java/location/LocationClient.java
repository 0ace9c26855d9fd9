package location;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.CancellationSignal;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

/**
 * One-shot current location for the main screen's "locate me", read from the platform's
 * LocationManager (GPS when enabled, else the network provider). The caller checks the location
 * permission first.
 */
public final class LocationClient {
    private final Application application;
    private final LocationManager locationManager;
    private CancellationSignal pendingRequest;

    public LocationClient(Application application) {
        this.application = application;
        this.locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Asks for one fix; the listener runs on the main thread, with null when no provider is on. */
    @SuppressLint("MissingPermission")
    public void getCurrentLocation(LocationListener listener) {
        stopUpdates();
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!locationManager.isProviderEnabled(provider)) {
            listener.onLocation(null);
            return;
        }
        pendingRequest = new CancellationSignal();
        LocationManagerCompat.getCurrentLocation(locationManager, provider, pendingRequest,
                ContextCompat.getMainExecutor(application), listener::onLocation);
    }

    /** Cancels a request still waiting for its fix. */
    public void stopUpdates() {
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
    }
}
