package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.store.ViewUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for ListDialogFragment. The first attach callback to run injects, and the other does
 * nothing.
 */
public abstract class HiltListFragmentBase extends androidx.fragment.app.n_2 implements ie.b_2 {



    public boolean injected;

    public boolean injectionDone = false;



    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();



    @Override

    public final void J(Activity activity) {

        this.O = true;

        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // A later attach to a different activity than the cached wrapper's fails, with the message
        // stating the retained-fragment rule.
        ViewUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            // Set before onConfirm2 runs, so no later attach repeats the injection.
            this.injectionDone = true;

            ConfirmListener listener = (ConfirmListener) c();

            // the cast checks that this base is used by the expected fragment
            ListDialogFragment fragment = (ListDialogFragment) this;

            listener.onConfirm2();

        }

    }



    @Override

    public final void K(Context context) {

        super.K(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            ConfirmListener listener = (ConfirmListener) c();

            ListDialogFragment fragment = (ListDialogFragment) this;

            listener.onConfirm2();

        }

    }



    @Override

    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.Q(bundle);

        // Inflation through the returned inflater uses a context that wraps this fragment.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));

    }



    /**
     * The manager is created under the lock only while it is null. volatile makes a finished
     * instance visible to unlocked readers.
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

        // The wrapper and injected are set together, once. Later calls change neither.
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

        // Returns null only for a missing base context with injected false. In every other case it
        // returns the wrapper.
        if (super.s() == null && !this.injected) {

            return null;

        }

        initializeComponentContext();

        return this.contextWrapper;

    }

}
