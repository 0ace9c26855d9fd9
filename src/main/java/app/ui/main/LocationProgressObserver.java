/*
 * Shows either the location progress indicator or the location button, driven by a Boolean: true
 * makes the indicator VISIBLE (0) and the button INVISIBLE (4), and false does the reverse.
 * INVISIBLE keeps each view's layout space, so the two can swap without shifting the layout.
 */
package app.ui.main;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dormeno.metro.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationProgressObserver extends Lambda implements Function1 {
    public final MainActivity activity;

    public LocationProgressObserver(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // A null value would fail at booleanValue() with a NullPointerException.
        Boolean bool = (Boolean) value;
        int defaultValue = MainActivity.defaultValue;
        MainActivity mainActivity = this.activity;
        ((CircularProgressIndicator) mainActivity.getBinding().mainContent.locationProgressbar).setVisibility(bool.booleanValue() ? 0 : 4);
        ((MaterialButton) mainActivity.getBinding().mainContent.locationBtn).setVisibility(bool.booleanValue() ? 4 : 0);
        return Unit.INSTANCE;
    }
}
