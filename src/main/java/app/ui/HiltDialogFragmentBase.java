/*
 * This base ties a dialog fragment to Hilt. On the first attach it wraps the host context, creates
 * a FragmentComponentManager lazily, and calls inject() on the component once. The onAttach
 * overloads run J and K, getContext runs s, onGetLayoutInflater runs Q, and generatedComponent
 * runs c, so every context and inflater the fragment hands out comes from the wrapper.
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

public abstract class HiltDialogFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {



    /**
     * True when FragmentGetContextFix reports the fix as disabled. It is set together with the
     * wrapper and read by s().
     */
    public boolean injected;

    /**
     * Set before the inject() call, so neither onAttach overload can run injection a second time.
     */
    public boolean injectionDone = false;



    /**
     * Volatile because c() reads it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();




    /**
     * checkState rejects an attach to a different activity once a wrapper exists. A first attach
     * always passes, because the wrapper is still null.
     */
    public final void J(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            // The component is cast to FragmentInjector; a component of any other type throws
            // ClassCastException here.
            FragmentInjector injector = (FragmentInjector) c();

            // the cast checks that this base is used by the expected fragment
            ExitAppDialogFragment fragment = (ExitAppDialogFragment) this;

            injector.inject();

        }

    }




    /**
     * Unlike J, this path performs no activity comparison.
     */
    public final void K(Context context) {

        super.onAttach(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            FragmentInjector injector = (FragmentInjector) c();

            ExitAppDialogFragment fragment = (ExitAppDialogFragment) this;

            injector.inject();

        }

    }




    /**
     * Clones the inflater with a context wrapper built for this fragment.
     */
    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }



    /**
     * Double-checked lazy init under componentLock. Concurrent first calls still create exactly
     * one manager.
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
     * Only the first call creates the wrapper and reads the flag. Later calls leave both
     * unchanged.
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

        // Wraps the superclass's default factory with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());

    }




    /**
     * With no host context and a false flag, the result is null. Otherwise the wrapper is
     * initialized if needed and returned.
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
