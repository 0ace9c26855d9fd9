package lostcenter;

import androidx.lifecycle.ViewModelProvider;

import com.dormeno.metro.ui.lost.LostCenterActivity;

import app.misc.MiscActivityInjector;
import app.locale.LocaleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of LostCenterActivity: it owns the activity component, has it inject the activity once when
 * the context becomes available, and gives view models Hilt's factory.
 */
public abstract class BaseActivity extends LocaleActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((MiscActivityInjector) generatedComponent()).injectLostCenterActivity((LostCenterActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
