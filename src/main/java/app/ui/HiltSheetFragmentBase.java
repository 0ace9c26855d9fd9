/*
 * Dialog fragment base that connects Hilt to the fragment's attach, context and inflater calls.
 * Each onAttach overload goes to J or K. On the first attach, these build the context wrapper,
 * fetch the component through c() and call Reloadable.reload on it. getContext and
 * onGetLayoutInflater hand back Hilt-wrapped contexts. The default ViewModel factory goes through
 * Hilt's fragment factory. The component is created lazily under componentLock and shared by every
 * caller of c() and generatedComponent().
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

public abstract class HiltSheetFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a manager created inside the lock is seen fully built by threads that skip the
     * lock.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Once true, later attaches skip the component call, so reload runs at most once per instance.
     */
    public boolean injected = false;
    public boolean hiltContextReady;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();

    public final Object c() {
        // Double-checked: the second null test inside the lock stops two threads from each
        // creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured once with the wrapper. It lets s() return the wrapper even when the base
            // context is gone.
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Context s() {
        // Returns null before attach unless the flag allows the wrapper to stand in.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        attachContextWrapper();
        return contextWrapper;
    }

    public final LayoutInflater Q(Bundle savedInstanceState) {
        final var baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the wrapped context, so inflated views see Hilt bindings.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void J(Activity activity) {
        super.onAttach(activity);
        // A second attach to a different activity fails here, since the wrapper is tied to the
        // first one.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Reloadable reloadable = (Reloadable) c();
            // The cast checks the concrete type, so any other subclass fails with
            // ClassCastException before reload runs.
            FacilitiesDialogFragment fragment = (FacilitiesDialogFragment) this;
            reloadable.reload();
        }
    }

    public final void K(Context context) {
        super.onAttach(context);
        // Unlike J, this path does not compare activities before reusing the wrapper.
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            Reloadable reloadable = (Reloadable) c();
            FacilitiesDialogFragment fragment = (FacilitiesDialogFragment) this;
            reloadable.reload();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return Q(savedInstanceState);
    }

    @Override
    public final Context getContext() {
        return s();
    }
}
