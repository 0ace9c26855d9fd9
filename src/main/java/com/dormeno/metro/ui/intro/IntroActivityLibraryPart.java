// Library part of IntroActivity (GUIDE rule 5): the body of Google Mobile Ads'
// MobileAds.initialize(context, listener) as R8 inlined it into IntroActivity.onCreate, moved here
// unchanged. The SDK is served by no registry, so this file stays out of the build; IntroActivity
// calls MobileAds.initialize (the stand-in in stubs/) in its place.
package com.dormeno.metro.ui.intro;

import adsclient.AdsFlags;
import adsclient.BackgroundInitTask;
import adsclient.InitListenerAdapter;
import adsclient.MobileAdsSettingManager;
import adsclient.PooledInitTask;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbbe;
import com.google.android.gms.internal.ads.zzbbm;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbzg;
import com.google.android.gms.internal.ads.zzbzr;

import intro.AdsInitListener;

abstract class IntroActivityLibraryPart extends ContextWrapper {
    IntroActivityLibraryPart(Context base) {
        super(base);
    }

    /**
     * Runs in two phases on the shared setting manager. The first, under lock, sorts out
     * concurrent calls. The second, under settingLock, runs only for the call that set
     * initializing. It registers callbacks on the client and then starts initialize on one of
     * three paths.
     */
    final void initializeMobileAds(AdsInitListener adsListener) {
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        Object lock;
        lock = settingManager.lock;
        // Queues the listener; only the first call goes on to start the initialization.
        startInit: {
            synchronized (lock) {
                if (settingManager.initializing) {
                    settingManager.listeners.add(adsListener);
                } else {
                    // With neither flag set, this call claims the work. An already initialized
                    // manager only gets getInitializationStatus called, and this listener is not
                    // queued.
                    if (!settingManager.initialized) {
                        settingManager.initializing = true;
                        settingManager.listeners.add(adsListener);
                        break startInit;
                    }
                    settingManager.getInitializationStatus();
                }
                // Every caller except the one that broke out returns here, holding no lock.
                return;
            }
        }
        // Reached through break startInit, so lock is already released. Later callers therefore
        // only queue their listeners while this runs.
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
            // Initialize runs on the background executor only when both the zzbdd.zza switch and
            // the zzjI flag are true.
            dispatched: {
                if ((Boolean) zzbdd.zza.zze()) {
                    zzbbe zzjI = zzbbm.zzjI;
                    if ((Boolean) AdsFlags.INSTANCE.flags.zzb(zzjI)) {
                        zzbzr.zze("Initializing on bg thread");
                        zzbzg.zza.execute(new BackgroundInitTask(settingManager, this));
                        break dispatched;
                    }
                }
                // With zzbdd.zzb and the flag both true, initialize goes to the pooled executor.
                // Every other case runs it synchronously on the calling thread.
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
}
