/*
 * A DialogFragment base that ties the dialog to a Hilt fragment component. generatedComponent()
 * builds one FragmentComponentManager lazily. Both attach callbacks wrap the host context, so
 * getContext() and the layout inflater hand out a Hilt-aware context, and the first attach runs
 * injection. The wrapper and the injected flag are shared by both onAttach overloads and
 * getContext(). attachContextWrapper() runs on every path that returns the wrapper, so it exists
 * before it is handed out.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltBasicDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by generatedComponent(); volatile so the unlocked first check sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean hiltContextReady;
    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock so two threads that both pass the first check
                // build only one manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once. hiltContextReady is recorded at the same moment, so getContext()
     * can still answer after super.getContext() turns null.
     */
    public final void attachContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach super.getContext() is null and hiltContextReady is false, so
        // this returns null instead of wrapping a null context.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        attachContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The base inflater is cloned onto a Hilt wrapper of itself, so views this dialog inflates
        // reach the component through their context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity; a different
        // activity makes checkState throw IllegalStateException instead of keeping a wrapper of
        // the old one.
        Preconditions.checkState(existingWrapper == null || FragmentComponentManager.findActivity(existingWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        attachContextWrapper();
        // Both onAttach calls share this flag, so injection runs only once whichever arrives first.
        if (!this.injected) {
            this.injected = true;
            ((StationSelectListener) generatedComponent()).onStationSelected((RecentListDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        attachContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((StationSelectListener) generatedComponent()).onStationSelected((RecentListDialog) this);
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default factory, so view models built for
        // this dialog can take Hilt-injected constructors.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
