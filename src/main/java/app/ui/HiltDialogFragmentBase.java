package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.store.ViewUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for InjectedDialogFragment. The component and wrapper are created on demand, and
 * injection runs at most once per instance.
 */
public abstract class HiltDialogFragmentBase extends androidx.fragment.app.n_2 implements ie.b_2 {



    public boolean injected;

    public boolean injectionDone = false;



    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();



    @Override

    public final void J(Activity activity) {

        this.O = true;

        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // A second attach is allowed only when it reaches the same activity the cached wrapper was
        // built for. Otherwise checkState fails with the message given.
        ViewUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            // Marked done before injecting, so a later J or K call skips injection.
            this.injectionDone = true;

            FragmentInjector injector = (FragmentInjector) c();

            // the cast checks that this base is used by the expected fragment
            InjectedDialogFragment fragment = (InjectedDialogFragment) this;

            injector.inject();

        }

    }



    @Override

    public final void K(Context context) {

        super.K(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            FragmentInjector injector = (FragmentInjector) c();

            InjectedDialogFragment fragment = (InjectedDialogFragment) this;

            injector.inject();

        }

    }



    @Override

    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.Q(bundle);

        // Wrapping the cloned inflater's context gives inflated views a context tied to this
        // fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));

    }



    /**
     * Double-checked creation under componentLock. The volatile field makes the unlocked null test
     * see a complete manager.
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



    public final void initializeComponentContext() {

        // Runs its body only on the first call. injected is read once from super.s() and not
        // updated later.
        if (this.contextWrapper == null) {

            Context context = super.s();

            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);

            this.injected = de.a_2.a(super.s());

        }

    }



    @Override

    public final androidx.lifecycle.v0_2.b_2 getDefaultViewModelProviderFactory() {

        return fe.a_2.b(this, super.getDefaultViewModelProviderFactory());

    }



    @Override

    public final Context s() {

        // With no base context and injected false, null is returned. Otherwise it returns the
        // cached wrapper, which is created if needed.
        if (super.s() == null && !this.injected) {

            return null;

        }

        initializeComponentContext();

        return this.contextWrapper;

    }

}
