/*
 * This dialog-fragment base supplies Hilt wiring. On the first attach it wraps the host context in
 * a FragmentComponentManager wrapper and calls onConfirm on the component once. Its final
 * overrides route onAttach to J and K, getContext to s, onGetLayoutInflater to Q and
 * generatedComponent to c. The ViewModel factory is also wrapped by Hilt, so every lookup sees
 * this fragment's component.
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

public abstract class HiltSettingsFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {



    /**
     * Result of FragmentGetContextFix's disabled check, taken with the wrapper. While it is true,
     * s() returns the wrapper even without a host context.
     */
    public boolean injected;

    /**
     * Set before the onConfirm call, so that call happens at most once per instance.
     */
    public boolean injectionDone = false;



    /**
     * Volatile because it is published by double-checked locking in c().
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();




    /**
     * On re-attach, checkState compares the activity behind the stored wrapper with the new one
     * and fails if they differ. The first attach skips the comparison.
     */
    public final void J(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            // c() must return an ActionListener; otherwise this cast throws ClassCastException.
            ActionListener listener = (ActionListener) c();

            // the cast checks that this base is used by the expected fragment
            PermissionCheckDialog fragment = (PermissionCheckDialog) this;

            listener.onConfirm();

        }

    }




    /**
     * Context overload. It omits the activity comparison and shares the same one-shot guard.
     */
    public final void K(Context context) {

        super.onAttach(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            ActionListener listener = (ActionListener) c();

            PermissionCheckDialog fragment = (PermissionCheckDialog) this;

            listener.onConfirm();

        }

    }




    /**
     * Returns a clone of the inflater bound to a wrapper context for this fragment.
     */
    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }



    /**
     * Creates the manager once under componentLock. Later calls return the component without
     * locking.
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
     * Runs its body only while contextWrapper is null, so the first wrapper stays in place.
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
     * Example: before any attach, the super context is null and the flag is false, so this returns
     * null. After attach, it returns the cached wrapper.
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
