/*
 * Base activity that supplies a dependency-injection component for the timetable screen. Its
 * constructor registers TimetableInjectListener so injection happens once the context is
 * available, c() creates the ActivityComponentManager lazily under componentLock, and the default
 * ViewModel factory is wrapped so view models are created through the component.
 */
package app.timetable;

import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TimetableComponentActivity extends LocaleActivity implements GeneratedComponentManager {
    /**
     * Volatile so a thread that passes the unlocked null check in c() never sees a half-built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TimetableComponentActivity() {
        addOnContextAvailableListener(new TimetableInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return c();
    }
}
