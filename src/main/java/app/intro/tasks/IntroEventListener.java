/*
 * Google Mobile Ads initialization callback with an empty body, so the InitializationStatus it
 * receives is discarded.
 */
package app.intro.tasks;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class IntroEventListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Nothing to do when the status arrives.
    }
}
