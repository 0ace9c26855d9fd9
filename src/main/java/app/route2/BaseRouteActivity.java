package app.route2;

import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleActivity;

public abstract class BaseRouteActivity extends LocaleActivity implements ie.b_2 {

    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseRouteActivity() {
        // Registering in the constructor makes injection happen when the context arrives, before
        // onCreate runs.
        addOnContextAvailableListener(new RouteActivityContextListener(this));
    }


    @Override
    public final Object c() {
        // Double-checked locking. componentManager is volatile, so the unsynchronized first read
        // sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fe.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
