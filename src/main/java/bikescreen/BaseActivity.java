package bikescreen;

import androidx.lifecycle.ViewModelProvider;

import com.dormeno.metro.ui.bike.BikeMapActivity;

import app.bike.BikeMapActivityInjector;
import app.locale.LocaleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of BikeMapActivity: it owns the activity component, has it inject the activity once when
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
                ((BikeMapActivityInjector) generatedComponent()).injectBikeMapActivity((BikeMapActivity) this);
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
