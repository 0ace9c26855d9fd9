package app.route2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleFragment;
import app.store.ViewUtils;

import com.dormeno.metro.ui.route.RouteInfoFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class BaseRouteInfoFragment extends LocaleFragment implements ie.b_2 {

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFlag;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;



    @Override
    public final void onAttach(Activity activity) {
        this.O = true;
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A fragment re-attached to a different activity fails here instead of keeping a wrapper
        // bound to the old one.
        ViewUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        // initContext runs first. The flag is set before binding, so a second onAttach never binds
        // again.
        if (!injected) {
            injected = true;
            ((RouteInfoBinder) c()).bind((RouteInfoFragment) this);
        }
    }


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            ((RouteInfoBinder) c()).bind((RouteInfoFragment) this);
        }
    }

    @Override
    public final LayoutInflater Q(Bundle bundle) {
        LayoutInflater inflater = super.Q(bundle);
        // Views inflated by this fragment get the wrapper as their context.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return componentManager.c();
    }

    public final void initContext() {
        // Built only once, so later calls keep the first wrapper even if the host context changes.
        if (contextWrapper == null) {
            Context context = super.s();
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(context, this);
            contextFlag = de.a_2.a(super.s());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return fe.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context s() {
        // Returns null only when there is no host context and contextFlag is false. Otherwise it
        // creates the wrapper lazily and returns it.
        if (super.s() == null && !contextFlag) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
}
