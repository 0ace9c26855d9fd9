/*
 * Starts the intro screen. It shows the inflated layout, launches five startup fetches on the
 * intro view model's scope, sends the view model's loading state to an IntroRouter and starts the
 * Mobile Ads SDK. The layout binding and the view model are lazies that the constructor only sets
 * up and onCreate first resolves. Every getIntroVm call therefore returns the same instance, and
 * all five fetches share it. The session's link-notice fields are cleared before the link-notice
 * fetch is launched.
 */
package com.dormeno.metro.ui.intro;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.ads.MobileAds;

import kotlin.Lazy;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.dormeno.metro.databinding.ActivityIntroBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.intro.tasks.EmergencyNoticeFetchKt;
import app.intro.tasks.HiltBaseActivity;
import app.intro.tasks.InitialiseFetchKt;
import app.intro.tasks.IntroEventListener;
import app.intro.tasks.IntroRouter;
import app.intro.tasks.LinkMenuFetchKt;
import app.intro.tasks.LinkNoticeFetchKt;
import app.intro.tasks.ServiceStatusFetchKt;

import kotlin.LazyKt;

import session.SessionData;

public final class IntroActivity extends HiltBaseActivity {
    public static final int INITIAL_STATE;
    public final Lazy bindingLazy;
    public final ViewModelLazy vmLazy;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reading the lazy here inflates the layout; setContentView needs its root view, so the
        // binding cannot be resolved any later than this line.
        setContentView(((ActivityIntroBinding) bindingLazy.getValue()).getRoot());
        IntroVm startupVm = getIntroVm();
        // Each fetch runs in viewModelScope, so it outlives a configuration change of this
        // activity and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(startupVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitialiseFetchKt.initialiseFetch(startupVm, continuation));
        IntroVm dataVm = getIntroVm();
        BuildersKt.launch(ViewModelKt.getViewModelScope(dataVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ServiceStatusFetchKt.serviceStatusFetch(dataVm, continuation));
        IntroVm checkVm = getIntroVm();
        BuildersKt.launch(ViewModelKt.getViewModelScope(checkVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmergencyNoticeFetchKt.emergencyNoticeFetch(checkVm, continuation));
        IntroVm prepareVm = getIntroVm();
        BuildersKt.launch(ViewModelKt.getViewModelScope(prepareVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LinkMenuFetchKt.linkMenuFetch(prepareVm, continuation));
        IntroVm sessionVm = getIntroVm();
        SessionData sessionData = sessionVm.sessionData;
        // Drops the earlier link notice and its id before linkNoticeFetch is launched, so the
        // shared session holds no leftover notice while that fetch runs.
        sessionData.linkNoticeId = null;
        sessionData.linkNotice = null;
        BuildersKt.launch(ViewModelKt.getViewModelScope(sessionVm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LinkNoticeFetchKt.linkNoticeFetch(sessionVm, continuation));
        LiveData loadingState = getIntroVm().loadingState;
        IntroRouter stateCallback = new IntroRouter(this);
        // With this activity as lifecycle owner, the router receives loading-state changes only
        // while the activity is at least started, and the observer is removed when the activity is
        // destroyed.
        loadingState.observe(this, new IntroStateObserver(stateCallback));
        IntroEventListener adsListener = new IntroEventListener();
        MobileAds.initialize(this, adsListener);
    }

    public IntroActivity() {
        // Inflates the layout with no parent and without attaching it; the layout's root must be a
        // ConstraintLayout or the cast below throws.
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View view = IntroActivity.this.getLayoutInflater()
                        .inflate(com.dormeno.metro.R.layout.activity_intro, null, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                return new ActivityIntroBinding((ConstraintLayout) view);
            }

            public BindingInflater() {
                super(0);
            }
        }
        // The lazy defers inflation to the first getValue, which needs the activity's inflater and
        // so must come no earlier than onCreate.
        bindingLazy = LazyKt.lazy(new BindingInflater());
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // Records only how to reach the store, the factory and the creation extras; they are read
        // on the first getValue, because an activity not yet attached to its application cannot
        // supply them.
        vmLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(IntroVm.class), new ViewModelStoreProvider(this), factoryProvider, new ViewModelExtrasProvider(this));
    }

    public final IntroVm getIntroVm() {
        // The first call resolves IntroVm through the store and factory, reusing one already held
        // in the store; later calls return the cached instance.
        return (IntroVm) vmLazy.getValue();
    }
}
