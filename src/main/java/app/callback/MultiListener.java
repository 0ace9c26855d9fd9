/*
 * Routes Play services task callbacks, activity-result callbacks and map clicks to screen-specific
 * handling. The branch is picked by the kind given at construction, and target is cast to whatever
 * type that branch expects. Every branch that uses target casts it without checking, so callers
 * must pair each kind with the matching target type. onMapClick and onSuccess ignore kind, while
 * onComplete acts only for kind 3. The object holds no state beyond its two final fields.
 */
package app.callback;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;
import com.dormeno.metro.R;
import com.dormeno.metro.ui.admin.AdminActivity;
import com.dormeno.metro.ui.admin.AdminBoardActivity;
import com.dormeno.metro.ui.admin.AdminLinkMenuActivity;
import com.dormeno.metro.ui.admin.AdminStatusActivity;
import com.dormeno.metro.ui.bike.BikeMapActivity;
import com.dormeno.metro.ui.route.RouteInfoFragment;
import app.ui.ArriveAlarmDialog;

/**
 * Shared callback whose behaviour is selected by {@code kind}; {@code target} is the object the callback acts on.
 */
public final class MultiListener implements OnCompleteListener, OnSuccessListener,
        OnFailureListener,
        androidx.activity.result.ActivityResultCallback, NaverMap.OnMapClickListener {
    /**
     * Branch selector: only 19 in onActivityResult, 3 in onComplete, and 20 and 22 in onFailure
     * are tested by value. Any other value reaches the default branches.
     */
    public final int kind;
    /**
     * Receiver of the callback, which is an activity, a fragment or a Kotlin function depending on
     * kind.
     */
    public final Object target;

    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object o) {
        // Kind 19 expects an ActivityResult carrying a sign-in response, and every other kind
        // expects a Boolean grant flag.
        switch (kind) {
            case 19: {
                AdminActivity activity = (AdminActivity) target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) o;
                com.firebase.ui.auth.IdpResponse response = com.firebase.ui.auth.IdpResponse.fromResultIntent(result.getData());
                // -1 is Activity.RESULT_OK, so the label shows the signed-in email, or null text
                // when no response could be read from the result intent.
                if (result.getResultCode() == -1) {
                    timber.log.Timber.d("SignIn Result: " + response);
                    activity.getBinding().userLabel.setText(response != null ? response.getEmail() : null);
                } else if (response == null) {
                    // A non-OK result with no response closes the admin screen instead of showing
                    // an error toast.
                    activity.finish();
                } else {
                    com.firebase.ui.auth.FirebaseUiException error = response.getError();
                    // error code 1 means there was no network connection
                    Toast.makeText(activity,
                            activity.getString(error != null && error.getErrorCode() == 1 ? R.string.message_no_network
                                    : R.string.message_unknown), 1).show();
                }
                return;
            }
            default: {
                RouteInfoFragment routeInfoFragment = (RouteInfoFragment) target;
                Boolean isGranted = (Boolean) o;
                // Unboxing requires o to be a non-null Boolean, and when it is false nothing is
                // shown.
                if (isGranted) {
                    // The start, transit and arrival stations are read from the fragment's route
                    // view model at the moment the grant arrives.
                    new ArriveAlarmDialog(routeInfoFragment.getRouteVm().startStation, routeInfoFragment.getRouteVm().transitStation,
                            routeInfoFragment.getRouteVm().arrivalStation)
                            .show(routeInfoFragment.getChildFragmentManager(), "ArriveSubwayAlarmDialog");
                }
                return;
            }
        }
    }

    // Kind 24: a tap on the bike map closes its info window.
    @Override
    public void onMapClick(android.graphics.PointF point, LatLng coord) {
        ((BikeMapActivity) target).infoWindow.close();
    }

    @Override
    public void onComplete(Task task) {
        // Kind 3: the new serviceStatus document is written, so the status screen reads it back,
        // as the transaction path does. Kind 2 has no app branch; the library kinds are in
        // MultiListenerLibraryPart.
        if (kind == 3) {
            ((AdminStatusActivity) target).fetchUpdateTime();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Each branch logs the exception and shows a short (-1) Snackbar on the activity's content
        // root. Kinds 20 and 22 share the rating message, and any other kind is treated as the
        // status screen.
        switch (kind) {
            case 20: {
                androidx.appcompat.app.AppCompatActivity adminBoardActivity = (AdminBoardActivity) target;
                timber.log.Timber.e("Change rating failed " + e);
                Snackbar.make(adminBoardActivity.findViewById(android.R.id.content), "Failed to add rating", -1).show();
                return;
            }
            case 22: {
                AdminLinkMenuActivity adminLinkMenuActivity = (AdminLinkMenuActivity) target;
                timber.log.Timber.e("Change rating failed " + e);
                Snackbar.make(adminLinkMenuActivity.findViewById(android.R.id.content), "Failed to add rating", -1).show();
                return;
            }
            default: {
                androidx.appcompat.app.AppCompatActivity adminStatusActivity = (AdminStatusActivity) target;
                timber.log.Timber.e("Change serviceStatus failed " + e);
                Snackbar.make(adminStatusActivity.findViewById(android.R.id.content), "Failed to add ServiceStatus", -1).show();
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            default: {
                // Every kind treats target as a one-argument Kotlin function and passes it the
                // task result unchanged, so the caller supplies the success handling.
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                function.invoke(o);
                return;
            }
        }
    }
}
