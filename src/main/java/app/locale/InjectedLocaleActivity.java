package app.locale;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt base the LocaleActivity screens share: it owns the activity component, has it inject
 * the activity once when the context becomes available, and gives view models Hilt's factory.
 */
public abstract class InjectedLocaleActivity extends LocaleActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectedLocaleActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                inject();
            }
        });
    }

    /** Has the activity component inject this activity. */
    protected abstract void inject();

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
