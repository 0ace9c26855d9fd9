package app.timetable;

import androidx.lifecycle.v0_2;

import app.locale.LocaleActivity;

import ie.b_2;

/**
 * Base for the timetable activity. It owns the component and injects the activity once through a
 * context listener.
 */
public abstract class TimetableComponentActivity extends LocaleActivity implements b_2 {
    /**
     * Volatile so that a thread seeing it non-null also sees it fully built.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TimetableComponentActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new TimetableInjectListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object c() {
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
    public final v0_2.b_2 getDefaultViewModelProviderFactory() {
        return fe.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
