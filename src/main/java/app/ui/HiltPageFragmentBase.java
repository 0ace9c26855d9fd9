/*
 * Dialog fragment base that hooks Hilt into attach and context lookup for StopStationDialog.
 * Whichever onAttach overload runs, it goes to J or K. These create the context wrapper once, then
 * on the first attach take the lazily built component from c() and call FragmentInjector2.inject
 * with this fragment cast to StopStationDialog. getContext and onGetLayoutInflater hand out
 * Hilt-wrapped contexts, so subclasses see the injected context. The default ViewModel factory is
 * replaced by Hilt's fragment factory.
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

public abstract class HiltPageFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked lazy creation in c() is visible across threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hiltContextReady;
    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();
    /**
     * Guards against injecting twice when the fragment is attached more than once.
     */
    public boolean injected = false;


    /**
     * Locks only while the manager is still null. After creation every call returns its generated
     * component without locking.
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

    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once when the wrapper is created. s() uses it to decide whether a missing base
            // context still yields the wrapper.
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    public final Context s() {
        // With no base context and the flag unset, callers get null, matching an unattached
        // fragment.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    public final LayoutInflater Q(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Subclass views inflated through this inflater resolve against the Hilt context wrapper.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    public final void J(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // Fails if an existing wrapper came from another activity, because that wrapper is never
        // rebuilt.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector2) c()).inject((StopStationDialog) this);
        }
    }

    public final void K(Context context) {
        super.onAttach(context);
        // No activity check on this path, only wrapper creation and the single injection.
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector2) c()).inject((StopStationDialog) this);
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
