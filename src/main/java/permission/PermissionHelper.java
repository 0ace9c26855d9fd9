package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Runtime permission checks for the location (locate me) and notification (alarm) flows. */
public final class PermissionHelper {
    // The location permissions the main screen requests with request code 1.
    public static final List<String> permissions = Collections.unmodifiableList(Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
    public static final List<String> locationPermissions = permissions;

    // True when every permission in the list is granted.
    public static boolean hasPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        return hasPermissions(context, permissions);
    }

    // True when the system asks to explain any of the permissions before requesting it again.
    public static boolean shouldShowRationale(Activity activity, List<String> permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
