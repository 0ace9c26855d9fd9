package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Fragment base that injects into itself as a StopStationDialog on first attach.
 */
public abstract class HiltPageFragmentBase extends androidx.fragment.app.n_2 implements ie.b_2 {

    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean hiltContextReady;
    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    public boolean injected = false;


    /**
     * Double-checked locking: volatile publication plus a second null test under the lock give one
     * manager per fragment.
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
     * The wrapper and hiltContextReady are set together and only on the first call.
     */
    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.s(), this);
            this.hiltContextReady = de.a_2.a(super.s());
        }
    }


    @Override
    public final Context s() {
        // Gives null only before any wrapper was made while the base context is also null.
        if (super.s() == null && !this.hiltContextReady) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.Q(savedInstanceState);
        return baseLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void J(Activity activity) {
        this.O = true;
        dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper existingWrapper = this.contextWrapper;
        // Runs ahead of attachContextWrapper so that contextWrapper still reflects any earlier
        // attach.
        ke.w_2.A(existingWrapper == null || dagger.hilt.android.internal.managers.f_2.b(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        // Shared with K, which keeps injection to a single call.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector2) c()).inject((StopStationDialog) this);
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector2) c()).inject((StopStationDialog) this);
        }
    }

    @Override
    public final androidx.lifecycle.v0_2.b_2 getDefaultViewModelProviderFactory() {
        return fe.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
