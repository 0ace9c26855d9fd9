/*
 * Dialog fragment base that wires Hilt injection into the attach lifecycle. Both onAttach
 * overloads go to J or K. Each builds the context wrapper once and, on the first attach only,
 * takes the generated component from c() and passes this fragment to
 * OnSelectionListener.onSelected. That call casts this to TimetableToRouteDialogFragment, so the
 * concrete instance must be that type. getContext and onGetLayoutInflater return Hilt-wrapped
 * contexts, and the default ViewModel factory is wrapped as well.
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

public abstract class HiltListFragmentBase2 extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked creation in c() publishes a fully built manager to other
     * threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set from the get-context flag when the wrapper is built. When true, s() keeps returning the
     * wrapper even after the base context becomes null.
     */
    public boolean hiltContextReady;
    public ContextWrapper contextWrapper;
    /**
     * Ensures injection runs only on the first attach, even if onAttach is called again.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();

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

    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            // Built only once, from the context present at the first attach. Later calls reuse it.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Context s() {
        // Returns null before attach, and after detach unless hiltContextReady was set.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into the wrapped context gives views inflated by subclasses the
        // Hilt context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void J(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // The wrapper belongs to the first activity. Attaching to a different activity fails this
        // state check instead of reusing a stale wrapper.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OnSelectionListener) c()).onSelected((TimetableToRouteDialogFragment) this);
        }
    }

    /**
     * The Context overload skips the activity check but shares the same once-only injection guard.
     */
    public final void K(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((OnSelectionListener) c()).onSelected((TimetableToRouteDialogFragment) this);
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
