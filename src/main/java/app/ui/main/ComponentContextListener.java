/*
 * Triggers one-time dependency binding for the activity as soon as its context becomes available.
 */
package app.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormeno.metro.ui.main.MainActivity;

public final class ComponentContextListener implements OnContextAvailableListener {
    public final InjectableBaseActivity component;

    public ComponentContextListener(InjectableBaseActivity injectableBaseActivity) {
        this.component = injectableBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableBaseActivity injectableBaseActivity = this.component;
        // The injected flag makes binding run once even if the callback fires again. The cast on
        // the next line requires the component to be a MainActivity.
        if (!injectableBaseActivity.injected) {
            injectableBaseActivity.injected = true;
            ((MainActivityCallback) injectableBaseActivity.generatedComponent()).bind((MainActivity) injectableBaseActivity);
        }
    }
}
