package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.store.ViewUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for BookmarkListDialog. Injection happens once, on whichever attach callback runs
 * first.
 */
public abstract class HiltStationFragmentBase extends androidx.fragment.app.n_2 implements ie.b_2 {



    public boolean injected;

    public boolean injectionDone = false;



    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();



    @Override

    public final void J(Activity activity) {

        this.O = true;

        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // Fails when a later attach resolves to a different activity than the cached wrapper, so a
        // retained instance cannot be reused elsewhere.
        ViewUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            // Flag first, then injection. The cast of this to BookmarkListDialog throws
            // ClassCastException for any other subclass.
            this.injectionDone = true;

            ((StationPickListener) c()).onStationPicked((BookmarkListDialog) this);

        }

    }



    @Override

    public final void K(Context context) {

        super.K(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            ((StationPickListener) c()).onStationPicked((BookmarkListDialog) this);

        }

    }



    @Override

    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.Q(bundle);

        // The cloned inflater carries a wrapper around this fragment, so inflated views get that
        // context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));

    }



    /**
     * The lock is taken only while componentManager is null. volatile keeps an unlocked read from
     * seeing a half-built manager.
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

        // Builds the wrapper and records injected once. Both stay fixed afterwards.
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

        // null is returned only when there is no base context and injected is false.
        if (super.s() == null && !this.injected) {

            return null;

        }

        initializeComponentContext();

        return this.contextWrapper;

    }

}
