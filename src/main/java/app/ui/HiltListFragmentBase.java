/*
 * This dialog-fragment base holds Hilt component state. The first attach wraps the host context
 * and creates the FragmentComponentManager on demand. It then calls onConfirm2 on the component
 * exactly once. getContext, onGetLayoutInflater, generatedComponent and both onAttach overloads
 * are final and delegate to s, Q, c, J and K, so subclasses cannot bypass the wrapper.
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

public abstract class HiltListFragmentBase extends DialogFragment implements GeneratedComponentManager<Object> {



    /**
     * Holds FragmentGetContextFix's disabled flag, captured when the wrapper is built. s() uses it
     * to keep returning the wrapper without a host context.
     */
    public boolean injected;

    /**
     * One-shot guard for the onConfirm2 call on the component.
     */
    public boolean injectionDone = false;



    /**
     * Volatile so a manager created by one thread is seen complete by another.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();




    /**
     * checkState passes when no wrapper exists yet or when the wrapper belongs to the given
     * activity. An attach to any other activity fails.
     */
    public final void J(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            // The component must be a ConfirmListener; otherwise the cast throws
            // ClassCastException.
            ConfirmListener listener = (ConfirmListener) c();

            // the cast checks that this base is used by the expected fragment
            AlertDialogFragment fragment = (AlertDialogFragment) this;

            listener.onConfirm2();

        }

    }




    /**
     * Context overload. It needs no activity check and shares the injectionDone guard with J.
     */
    public final void K(Context context) {

        super.onAttach(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            ConfirmListener listener = (ConfirmListener) c();

            AlertDialogFragment fragment = (AlertDialogFragment) this;

            listener.onConfirm2();

        }

    }




    /**
     * The cloned inflater inflates views against this fragment's wrapper context.
     */
    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }



    /**
     * The lock is taken only while the manager is still null; the second check stops a duplicate
     * manager.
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
     * Idempotent: once contextWrapper is set, calls do nothing.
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
     * Before attach, this gives null unless the fix-disabled flag is true. That flag implies the
     * wrapper already exists, so the cached wrapper comes back.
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
