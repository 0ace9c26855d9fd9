/*
 * Base activity for the route widget configure screen. Its constructor registers a listener that
 * injects once. It builds the Hilt activity component lazily, under double-checked locking on
 * componentLock. View models are created through Hilt's activity factory wrapped around the
 * default one.
 */
package widget;

import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RouteConfigureBase extends LocaleActivity implements GeneratedComponentManager {

    /**
     * This field is volatile so that the unlocked null check in generatedComponent sees a fully
     * built manager, not a partly published one.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * RouteContextListener sets this flag so that injection runs at most once for each activity
     * instance.
     */
    public boolean injected = false;

    public RouteConfigureBase() {
        addOnContextAvailableListener(new RouteContextListener(this));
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
