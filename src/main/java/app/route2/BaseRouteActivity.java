/*
 * Base activity that connects the route activity to Hilt injection. The constructor registers a
 * RouteActivityContextListener, which injects the activity once a context is available and uses
 * the shared injected flag to do so only once. c() lazily creates a single
 * ActivityComponentManager and returns its component. The default ViewModel factory is wrapped for
 * Hilt.
 */
package app.route2;

import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseRouteActivity extends LocaleActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseRouteActivity() {
        addOnContextAvailableListener(new RouteActivityContextListener(this));
    }


    /**
     * Double-checked locking: because the field is volatile, later callers skip the lock, and the
     * inner recheck stops two racing threads from each creating a manager.
     */
    public final Object c() {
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
        // The superclass factory is passed through as the delegate instead of being discarded.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return c();
    }
}
