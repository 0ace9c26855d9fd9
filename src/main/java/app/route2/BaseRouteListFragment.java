/*
 * Base fragment that injects a RouteListFragment through Hilt and supplies a fragment-scoped
 * context. The first onAttach builds the context wrapper in initContext. The injected flag then
 * limits injection through RouteListFragmentInjector, obtained from c(), to a single call.
 * getContext and onGetLayoutInflater both resolve through that wrapper, and the ViewModel factory
 * is wrapped for Hilt.
 */
package app.route2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.dormeno.metro.ui.route.RouteListFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseRouteListFragment extends Fragment implements GeneratedComponentManager<Object> {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFlag;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        // Setting the flag before injecting stops the other onAttach overload, which may run in
        // the same attach, from injecting a second time. The casts need the component to implement
        // RouteListFragmentInjector and this object to be a RouteListFragment.
        if (!injected) {
            injected = true;
            ((RouteListFragmentInjector) c()).injectRouteListFragment((RouteListFragment) this);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to the activity now attaching. Reattaching a retained
        // instance to another activity fails here rather than reusing the old wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, 
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ((RouteListFragmentInjector) c()).injectRouteListFragment((RouteListFragment) this);
        }
    }


    /**
     * Clones the superclass inflater into a wrapper context created for this fragment, so inflated
     * views receive that wrapper as their context.
     */
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Lazy single creation of the component manager. The volatile read avoids locking once it
     * exists, and the recheck under componentLock prevents duplicates.
     */
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Only the first call creates the wrapper. Later host changes never replace it, which is why
     * the activity check in onAttach(Activity) matters.
     */
    public final void initContext() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Set in the same step as the wrapper, so contextFlag true always means contextWrapper
            // is non-null.
            contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final Context s() {
        // Returns null when there is no host context and contextFlag is false. If the flag is
        // true, the wrapper kept from an earlier attach is returned even without a host. Otherwise
        // the wrapper is created on demand.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return c();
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
