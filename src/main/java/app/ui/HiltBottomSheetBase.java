/*
 * This dialog-fragment base wires the fragment into Hilt. On attach it wraps the host context
 * once, builds a FragmentComponentManager lazily, and calls the component's
 * injectArriveAlarmDialog exactly once. getContext, the layout inflater and the ViewModel factory
 * all go through this wrapper and component. The onAttach overrides delegate to J and K,
 * getContext to s, onGetLayoutInflater to Q, and generatedComponent to c.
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

public abstract class HiltBottomSheetBase extends DialogFragment implements GeneratedComponentManager<Object> {


    /**
     * Records whether FragmentGetContextFix is disabled, read when the wrapper is first built. s()
     * relies on it.
     */
    public boolean injected;

    /**
     * Keeps injection to one run per instance, even when both onAttach overloads fire for the same
     * attach.
     */
    public boolean injectionDone = false;



    /**
     * Volatile so that the double-checked creation in c() publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public ContextWrapper contextWrapper;

    public final Object componentLock = new Object();




    /**
     * Activity attach path. checkState passes on the first attach, when the wrapper is null, or
     * when the wrapper's activity is this same activity. Re-attaching to another activity fails.
     */
    public final void J(Activity activity) {

        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;

        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            // The component must have the type whose method injects ArriveAlarmDialog; otherwise
            // the cast throws ClassCastException.
            DialogFragmentInjector component = (DialogFragmentInjector) c();

            // the cast checks that this base is used by the expected fragment
            ArriveAlarmDialog dialog = (ArriveAlarmDialog) this;

            component.injectArriveAlarmDialog();

        }

    }




    /**
     * Context attach path. It skips the activity check and relies on injectionDone alone.
     */
    public final void K(Context context) {

        super.onAttach(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            DialogFragmentInjector component = (DialogFragmentInjector) c();

            ArriveAlarmDialog dialog = (ArriveAlarmDialog) this;

            component.injectArriveAlarmDialog();

        }

    }




    /**
     * The cloned inflater carries a Hilt wrapper context, so views inflated by this fragment
     * resolve through its component.
     */
    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));

    }



    /**
     * The first null test skips the lock once the manager exists. The second test, inside the
     * lock, stops two threads from each creating a manager.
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
     * Builds the wrapper only once, so later attaches keep the first one. J compares against that
     * wrapper.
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
     * Returns null before attach, when there is no host context, unless the flag is true. The flag
     * becomes true only after the wrapper exists, so in that case the cached wrapper is returned.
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
