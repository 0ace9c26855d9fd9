package com.dormeno.metro.ui.intro;

import adsclient.AdsFlags;
import adsclient.BackgroundInitTask;
import adsclient.InitListenerAdapter;
import adsclient.MobileAdsSettingManager;
import adsclient.PooledInitTask;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.gms.internal.ads.zzbbe;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzbzr;

import core.Lazy;

import coroutines.CoroutineBuilders;

import databinding.ActivityIntroBinding;

import functions.Function0;

import internal.Lambda;
import internal.Reflection;

import intro.AdsInitListener;
import intro.BaseActivity;
import intro.IntroCheckJob;
import intro.IntroDataJob;
import intro.IntroPrepareJob;
import intro.IntroSessionJob;
import intro.IntroStartupJob;
import intro.IntroStateCallback;

import lazyutil.LazyKt;

import scopes.ViewModelScopes;

import session.SessionData;

/**
 * Intro screen. It starts the intro view-model jobs, observes their loading state, and registers a
 * listener with the ads setting manager.
 */
public final class IntroActivity extends BaseActivity {
    public static final int INITIAL_STATE;
    public final Lazy bindingLazy;
    public final ViewModelLazy vmLazy;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first getValue inflates the layout, so the binding exists from here on.
        setContentView(((ActivityIntroBinding) bindingLazy.getValue()).root);
        // Every getIntroVm call returns the same cached IntroVm. Each job runs in its
        // viewModelScope, so it is cancelled when that view model is cleared.
        IntroVm startupVm = getIntroVm();
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(startupVm), null, new IntroStartupJob(startupVm, null), 3);
        IntroVm dataVm = getIntroVm();
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(dataVm), null, new IntroDataJob(dataVm, null), 3);
        IntroVm checkVm = getIntroVm();
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(checkVm), null, new IntroCheckJob(checkVm, null), 3);
        IntroVm prepareVm = getIntroVm();
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(prepareVm), null, new IntroPrepareJob(prepareVm, null), 3);
        IntroVm sessionVm = getIntroVm();
        SessionData sessionData = sessionVm.sessionData;
        // Both session fields are cleared before the session job launches, so the job starts from
        // an empty pair.
        sessionData.first = null;
        sessionData.second = null;
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(sessionVm), null, new IntroSessionJob(sessionVm, null), 3);
        LiveData loadingState = getIntroVm().loadingState;
        IntroStateCallback stateCallback = new IntroStateCallback(this);
        // The observer is tied to this activity's lifecycle and is removed when the activity is
        // destroyed.
        loadingState.observe(this, new IntroStateObserver(stateCallback));
        AdsInitListener adsListener = new AdsInitListener();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        Object lock;
        lock = settingManager.lock;
        // Queues the listener; only the first call goes on to start the initialization.
        startInit: {
            // While initialization is running, later callers only queue their listener. Once it
            // has finished, they only query the status. Only the first caller marks it as
            // initializing and goes on to start it.
            synchronized (lock) {
                if (settingManager.initializing) {
                    settingManager.listeners.add(adsListener);
                } else {
                    if (!settingManager.initialized) {
                        settingManager.initializing = true;
                        settingManager.listeners.add(adsListener);
                        break startInit;
                    }
                    settingManager.getInitializationStatus();
                }
                // Both the queued and the already-initialized paths end here, so the client setup
                // below runs at most once per manager.
                return;
            }
        }
        synchronized (settingManager.settingLock) {
            try {
                settingManager.ensureClient(this);
                settingManager.client.zzs(new InitListenerAdapter(settingManager));
                settingManager.client.zzo(new zzbnt());
                settingManager.config.getClass();
                settingManager.config.getClass();
            } catch (RemoteException e) {
                zzbzr.zzk("MobileAdsSettingManager initialization failed", e);
            }
            zzbbm.zza(this);
            dispatched: {
                // The flag pair decides the thread: a background executor, a pooled executor, or
                // this calling thread. The calling thread here is the thread running onCreate.
                if ((Boolean) zzbdd.zza.zze()) {
                    zzbbe zzjI = zzbbm.zzjI;
                    if ((Boolean) AdsFlags.INSTANCE.flags.zzb(zzjI)) {
                        zzbzr.zze("Initializing on bg thread");
                        zzbzg.zza.execute(new BackgroundInitTask(settingManager, this));
                        break dispatched;
                    }
                }
                if ((Boolean) zzbdd.zzb.zze()) {
                    zzbbe zzjI = zzbbm.zzjI;
                    if ((Boolean) AdsFlags.INSTANCE.flags.zzb(zzjI)) {
                        zzbzg.zzb.execute(new PooledInitTask(settingManager, this));
                    } else {
                        zzbzr.zze("Initializing on calling thread");
                        settingManager.initialize(this);
                    }
                } else {
                    zzbzr.zze("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }
    }

    /**
     * The constructor only prepares lazies. No inflation or view-model creation happens until
     * first use.
     */
    public IntroActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                View view = IntroActivity.this.getLayoutInflater()
                        .inflate(com.dormeno.metro.R.layout.activity_intro, null, false);
                // Inflation uses no parent. A null view is reported as rootView instead of failing
                // in the cast.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                return new ActivityIntroBinding((ConstraintLayout) view);
            }

            public BindingInflater() {
                super(0);
            }
        }
        bindingLazy = LazyKt.lazy(new BindingInflater());
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // IntroVm is kept in this activity's ViewModelStore and is built with the default factory
        // and extras.
        vmLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(IntroVm.class), new ViewModelStoreProvider(this), factoryProvider, new ViewModelExtrasProvider(this));
    }

    public final IntroVm getIntroVm() {
        return (IntroVm) vmLazy.getValue();
    }
}
