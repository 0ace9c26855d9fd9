package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.store.ViewUtils;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base for ArriveAlarmDialog. It creates the component manager and context wrapper lazily and
 * injects only on the first attach.
 */
public abstract class HiltBottomSheetBase extends androidx.fragment.app.n_2 implements ie.b_2 {


    public boolean injected;

    public boolean injectionDone = false;



    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

    public ViewComponentManager$FragmentContextWrapper contextWrapper;

    public final Object componentLock = new Object();



    @Override

    public final void J(Activity activity) {

        this.O = true;

        ViewComponentManager$FragmentContextWrapper contextWrapper = this.contextWrapper;

        // A repeat attach must resolve to the same activity as the wrapper built first. A retained
        // fragment re-attached elsewhere fails here.
        ViewUtils.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();

        if (!this.injectionDone) {

            // Set before injecting, so the other attach callback, or a second call, never injects
            // again.
            this.injectionDone = true;

            BottomSheetComponent component = (BottomSheetComponent) c();

            // the cast checks that this base is used by the expected fragment
            ArriveAlarmDialog dialog = (ArriveAlarmDialog) this;

            component.injectArriveAlarmDialog();

        }

    }



    @Override

    public final void K(Context context) {

        super.K(context);

        initializeComponentContext();

        if (!this.injectionDone) {

            this.injectionDone = true;

            BottomSheetComponent component = (BottomSheetComponent) c();

            ArriveAlarmDialog dialog = (ArriveAlarmDialog) this;

            component.injectArriveAlarmDialog();

        }

    }



    @Override

    public final LayoutInflater Q(Bundle bundle) {

        LayoutInflater inflater = super.Q(bundle);

        // Views inflated through the returned inflater see a context wrapping this fragment
        // instead of the plain inflater context.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));

    }



    /**
     * Double-checked creation. The volatile field lets a thread that skips the lock see a fully
     * built manager, and the lock is taken only while it is null.
     */
    @Override
    public final Object c() {

        if (this.componentManager == null) {

            synchronized (this.componentLock) {

                if (this.componentManager == null) {

                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);

                }

            }

        }

        return this.componentManager.c();

    }



    public final void initializeComponentContext() {

        // Only the first call builds the wrapper and reads injected. Later calls keep both, even
        // if super.s() has changed since.
        if (this.contextWrapper == null) {

            Context context = super.s();

            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);

            this.injected = de.a_2.a(super.s());

        }

    }



    @Override

    public final androidx.lifecycle.v0_2.b_2 getDefaultViewModelProviderFactory() {

        return fe.a_2.b(this, super.getDefaultViewModelProviderFactory());

    }



    @Override

    public final Context s() {

        // Returns null only when super.s() is null and injected is false. Otherwise it returns the
        // wrapper built on first use.
        if (super.s() == null && !this.injected) {

            return null;

        }

        initializeComponentContext();

        return this.contextWrapper;

    }

}
