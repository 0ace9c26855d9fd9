/*
 * Runs member injection for the intro screen when the activity's context first becomes available.
 * It marks the activity injected, fetches its generated component as an IntroInjector and calls
 * inject().
 */
package app.intro.tasks;

import android.content.Context;

import com.dormeno.metro.ui.intro.IntroActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final HiltBaseActivity hiltActivity;

    public ContextAvailableListener(HiltBaseActivity hiltActivity) {
        this.hiltActivity = hiltActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The flag stops repeated callbacks, so inject() runs at most once per activity instance.
        if (hiltActivity.injected) return;

        hiltActivity.injected = true;

        IntroInjector injector = (IntroInjector) hiltActivity.generatedComponent();
        // Verifies that the activity being injected is the IntroActivity.
        IntroActivity activity = (IntroActivity) hiltActivity;
        injector.inject();
    }
}
