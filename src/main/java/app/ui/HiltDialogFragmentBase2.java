package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Fragment base that injects its dependencies once per instance, from whichever attach callback
 * runs first.
 */
public abstract class HiltDialogFragmentBase2 extends androidx.fragment.app.n_2 implements ie.b_2 {
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public boolean hiltContextReady;
    public dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null test stops two threads from building two managers.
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
     * Builds the wrapper only once. hiltContextReady is recorded at the same moment, so s() can
     * still answer after super.s() turns null.
     */
    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper(super.s(), this);
            this.hiltContextReady = de.a_2.a(super.s());
        }
    }

    @Override
    public final Context s() {
        // Returns null only while the base has no context and no wrapper has been set up.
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
        // Checked before attachContextWrapper, because that call fills contextWrapper and the null
        // branch would no longer apply.
        ke.w_2.A(existingWrapper == null || dagger.hilt.android.internal.managers.f_2.b(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        // J and K share this flag, so injection runs only once whichever arrives first.
        if (!this.injected) {
            this.injected = true;
            ((DialogFragmentInjector) c()).inject((InjectedDialogFragment) this);
        }
    }

    @Override
    public final void K(Context context) {
        super.K(context);
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((DialogFragmentInjector) c()).inject((InjectedDialogFragment) this);
        }
    }

    @Override
    public final androidx.lifecycle.v0_2.b_2 getDefaultViewModelProviderFactory() {
        return fe.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
