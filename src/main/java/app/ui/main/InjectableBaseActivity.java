/*
 * Base activity that lazily creates one component manager per instance. At construction it
 * registers the listener that binds dependencies when a context appears.
 */
package app.ui.main;

import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableBaseActivity extends LocaleActivity implements GeneratedComponentManager {
    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock;
    public boolean injected;

    public InjectableBaseActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // Registered in the constructor so binding can happen before the activity's own setup
        // runs.
        addOnContextAvailableListener(new ComponentContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two threads racing here still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models are built through the injection framework's
        // activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
