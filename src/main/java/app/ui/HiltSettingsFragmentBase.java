package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.store.ViewUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for SettingsDialogFragment. It builds the component manager and wrapper lazily and
 * calls onConfirm on the first attach only.
 */
public abstract class HiltSettingsFragmentBase extends androidx.fragment.app.n_2 implements ie.b_2 {



    public boolean injected;

    public boolean injectionDone = false;



    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();



    @Override

    public final void J(Activity activity) {

        this.O = true;

        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // A second attach reaching a different activity than the cached wrapper fails here, with
        // the retained-fragment message.
        ViewUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            // Set before onConfirm runs, so a later attach callback skips it.
            this.injectionDone = true;

            ActionListener listener = (ActionListener) c();

            // the cast checks that this base is used by the expected fragment
            SettingsDialogFragment fragment = (SettingsDialogFragment) this;

            listener.onConfirm();

        }

    }



    @Override

    public final void K(Context context) {

        super.K(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            ActionListener listener = (ActionListener) c();

            SettingsDialogFragment fragment = (SettingsDialogFragment) this;

            listener.onConfirm();

        }

    }



    @Override

    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.Q(bundle);

        // The clone's context wraps this fragment, so views inflated through it see that context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));

    }



    /**
     * Double-checked creation. The volatile field means the lock is needed only until the manager
     * first exists, and readers never see it half built.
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

        // The wrapper and injected are set once, from super.s() at that moment. Later calls leave
        // both unchanged.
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

        // Returns null only when there is no base context and injected is false. Otherwise it
        // returns the cached wrapper.
        if (super.s() == null && !this.injected) {

            return null;

        }

        initializeComponentContext();

        return this.contextWrapper;

    }

}
