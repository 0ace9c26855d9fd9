package location;

import android.location.Location;

/** Receives the one fix LocationClient.getCurrentLocation asks for; null when none could be had. */
public interface LocationListener {
    void onLocation(Location location);
}
