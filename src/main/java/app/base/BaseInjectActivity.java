/*
 * Supplies a Hilt activity component to a locale-aware activity and arranges a single injection
 * once the activity has a Context. The constructor registers a ContextAvailableListener that calls
 * generatedComponent, which lazily builds one ActivityComponentManager and returns its component.
 * The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.locale.LocaleActivity;

public abstract class BaseInjectActivity extends LocaleActivity implements GeneratedComponentManager {

    /**
     * Lock guarding the lazy creation of the component manager.
     */
    public final Object componentLock = new Object();

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;

    /**
     * Set once the activity has been injected, when a Context becomes available.
     */
    public boolean injected = false;

    public BaseInjectActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // keeps two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
