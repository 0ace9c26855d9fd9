package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Fragment base that, on first attach, calls reload on the object from c() instead of injecting
 * into itself.
 */
public abstract class HiltSheetFragmentBase extends androidx.fragment.app.n_2 implements ie.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public boolean injected = false;
    public boolean hiltContextReady;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking on componentLock. Because the field is volatile, a fully built
     * manager is visible to readers that skip the lock.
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
     * Only the first call creates the wrapper and records hiltContextReady. Later calls keep the
     * first wrapper.
     */
    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.s(), this);
            this.hiltContextReady = de.a_2.a(super.s());
        }
    }

    @Override
    public final Context s() {
        // null only when the base context is absent and no ready wrapper has ever been recorded.
        if (super.s() == null && !this.hiltContextReady) {
            return null;
        }
        attachContextWrapper();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        final var baseLayoutInflater = super.Q(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void J(Activity activity) {
        this.O = true;
        // Must run before attachContextWrapper, which would otherwise already have set
        // contextWrapper.
        ke.w_2.A(this.contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        // The flag is shared with K, so reload runs at most once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            Reloadable reloadable = (Reloadable) c();
            FacilitiesDialogFragment fragment = (FacilitiesDialogFragment) this;
            reloadable.reload();
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Reloadable reloadable = (Reloadable) c();
            FacilitiesDialogFragment fragment = (FacilitiesDialogFragment) this;
            reloadable.reload();
        }
    }

    @Override
    public final androidx.lifecycle.v0_2.b_2 getDefaultViewModelProviderFactory() {
        return fe.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
