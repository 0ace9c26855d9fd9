package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Fragment base whose first attach hands itself, as a TimetableToRouteDialogFragment, to an
 * OnSelectionListener.
 */
public abstract class HiltListFragmentBase2 extends androidx.fragment.app.n_2 implements ie.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean hiltContextReady;
    public dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Lazily creates the manager under componentLock. The repeated null check inside the lock
     * prevents a second instance when threads race.
     */
    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    /**
     * Creates the wrapper once and captures hiltContextReady from the base context at that time.
     */
    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper(super.s(), this);
            this.hiltContextReady = de.a_2.a(super.s());
        }
    }

    @Override
    public final Context s() {
        // A null base context is tolerated once a ready wrapper exists. Otherwise the result is
        // null.
        if (super.s() == null && !this.hiltContextReady) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.Q(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void J(Activity activity) {
        this.O = true;
        ViewComponentManager$FragmentContextWrapper existingWrapper = this.contextWrapper;
        // Evaluated before attachContextWrapper fills contextWrapper, so the first attach always
        // passes.
        ke.w_2.A(existingWrapper == null || dagger.hilt.android.internal.managers.f_2.b(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        // Guarded so onSelected fires only once even though both J and K can reach here.
        if (!this.injected) {
            this.injected = true;
            ((OnSelectionListener) c()).onSelected((TimetableToRouteDialogFragment) this);
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OnSelectionListener) c()).onSelected((TimetableToRouteDialogFragment) this);
        }
    }

    @Override
    public final androidx.lifecycle.v0_2.b_2 getDefaultViewModelProviderFactory() {
        return fe.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
