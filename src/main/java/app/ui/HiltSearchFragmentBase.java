/*
 * This dialog-fragment base connects to Hilt through a lazily built FragmentComponentManager. On
 * the first attach it wraps the host context and calls injectConfirmDialogFragment on the
 * component once. Context, layout inflater, ViewModel factory and generatedComponent lookups all
 * pass through this class's final overrides. Those overrides delegate to s, Q, c, J and K, so
 * subclasses see only the wrapped context.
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

public abstract class HiltSearchFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {



    /**
     * Captures whether FragmentGetContextFix is disabled when the wrapper is created. s() reads it
     * to decide between null and the cached wrapper.
     */
    public boolean injected;

    /**
     * Flipped before injection runs, so a nested or repeated onAttach call skips it.
     */
    public boolean injectionDone = false;



    /**
     * Volatile so the lock-free read in c() sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();




    /**
     * The activity check fails when an existing wrapper belongs to another activity. A first
     * attach, or a re-attach to the same activity, passes.
     */
    public final void J(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            // Casting to Dismissible throws ClassCastException if the component has another type.
            Dismissible component = (Dismissible) c();

            // the cast checks that this base is used by the expected fragment
            ConfirmDialogFragment fragment = (ConfirmDialogFragment) this;

            component.injectConfirmDialogFragment();

        }

    }




    /**
     * Context overload. It does no activity check and is guarded only by injectionDone.
     */
    public final void K(Context context) {

        super.onAttach(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            Dismissible component = (Dismissible) c();

            ConfirmDialogFragment fragment = (ConfirmDialogFragment) this;

            component.injectConfirmDialogFragment();

        }

    }




    /**
     * Clones the inflater so that views built by this fragment use its wrapper context.
     */
    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }



    /**
     * The outer null test avoids locking after the first call. The inner one keeps racing threads
     * from building two managers.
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
     * Builds the wrapper and reads the flag on the first call only.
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
     * When there is no host context and the flag is false, this returns null. Otherwise it returns
     * the wrapper, creating it on first use.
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
