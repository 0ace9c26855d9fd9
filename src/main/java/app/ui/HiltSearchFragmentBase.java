package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.store.ViewUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for ConfirmDialogFragment. The manager and context wrapper are lazy, and injection
 * runs once on the first attach.
 */
public abstract class HiltSearchFragmentBase extends androidx.fragment.app.n_2 implements ie.b_2 {



    public boolean injected;

    public boolean injectionDone = false;



    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();



    @Override

    public final void J(Activity activity) {

        this.O = true;

        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // The first wrapper fixes the activity. A later attach that resolves elsewhere fails this
        // check instead of reusing stale state.
        ViewUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            // Set before injecting, so whichever of J and K runs second does not inject again.
            this.injectionDone = true;

            ConfirmDialogComponent component = (ConfirmDialogComponent) c();

            // the cast checks that this base is used by the expected fragment
            ConfirmDialogFragment fragment = (ConfirmDialogFragment) this;

            component.injectConfirmDialogFragment();

        }

    }



    @Override

    public final void K(Context context) {

        super.K(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            ConfirmDialogComponent component = (ConfirmDialogComponent) c();

            ConfirmDialogFragment fragment = (ConfirmDialogFragment) this;

            component.injectConfirmDialogFragment();

        }

    }



    @Override

    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.Q(bundle);

        // Views inflated from the clone receive a context wrapping this fragment, not the bare
        // one.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));

    }



    /**
     * Lazy, thread-safe creation. The volatile read skips the lock once the manager exists, and
     * the second null test prevents building two.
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

        // Only the first call creates the wrapper and reads injected. Both keep their first
        // values.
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

        // null only when super.s() is null and injected is false. Otherwise it returns the wrapper
        // made on first use.
        if (super.s() == null && !this.injected) {

            return null;

        }

        initializeComponentContext();

        return this.contextWrapper;

    }

}
