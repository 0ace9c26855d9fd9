/*
 * This dialog-fragment base links a fragment to a Hilt FragmentComponentManager. On the first
 * attach it wraps the host context and passes this fragment, cast to BookmarkListDialog, to the
 * component's onStationPicked once. getContext, onGetLayoutInflater, generatedComponent and both
 * onAttach overloads are final and forward to s, Q, c, J and K, keeping every context inside the
 * wrapper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltStationFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {



    /**
     * Stores FragmentGetContextFix's disabled flag at wrapper creation. s() uses it after the host
     * context is gone.
     */
    public boolean injected;

    /**
     * Guards the onStationPicked call, which runs once even if both attach overloads run.
     */
    public boolean injectionDone = false;



    /**
     * Volatile so the unlocked read in c() is safe to act on.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();




    /**
     * checkState fails when an existing wrapper's activity differs from the one being attached. It
     * passes on the first attach.
     */
    public final void J(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            // Both casts throw ClassCastException if the component or this fragment has another
            // type.
            this.injectionDone = true;

            ((StationPickListener) c()).onStationPicked((BookmarkListDialog) this);

        }

    }




    /**
     * Same injection as J, without the activity check.
     */
    public final void K(Context context) {

        super.onAttach(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            ((StationPickListener) c()).onStationPicked((BookmarkListDialog) this);

        }

    }




    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }



    /**
     * Builds the manager once under the lock and returns its component on every call.
     */
    public final Object c() {

        if (this.componentManager == null) {

            synchronized (this.componentLock) {

                if (this.componentManager == null) {

                    this.componentManager = new FragmentComponentManager(this);

                }

            }

        }

        return this.componentManager.generatedComponent();

    }



    /**
     * No-op once the wrapper exists; only the first call reads the flag.
     */
    public final void initializeComponentContext() {

        if (this.contextWrapper == null) {

            Context context = super.getContext();

            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);

            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }

    }



    @Override

    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }




    /**
     * Null when there is no host context and the flag is false; otherwise the wrapper.
     */
    public final Context s() {

        if (super.getContext() == null && !this.injected) {

            return null;

        }

        initializeComponentContext();

        return this.contextWrapper;

    }

    @Override
    public final Object generatedComponent() {
        return c();
    }

    @Override
    public final void onAttach(Activity activity) {
        J(activity);
    }

    @Override
    public final void onAttach(Context context) {
        K(context);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        return Q(bundle);
    }

    @Override
    public final Context getContext() {
        return s();
    }
}
