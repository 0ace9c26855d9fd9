// Stand-in for Kakao AdFit's com.kakao.adfit.ads.ba.BannerAdView (SDK served by no registry here):
// an empty view that keeps its client id and listener, ignores resume/pause, follows destroy, and
// answers every loadAd with onAdFailed on the main thread, so the app's fallback to AdMob runs.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.kakao.adfit.ads.AdListener;

public final class BannerAdView extends FrameLayout {
    /** The stand-in's error code for "no ad": there is no ad network to ask. */
    private static final int ERROR_NO_AD = 1;

    private String clientId;
    private AdListener adListener;
    private boolean destroyed;

    public BannerAdView(Context context) {
        super(context);
    }

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        if (destroyed) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) listener.onAdFailed(ERROR_NO_AD);
        });
    }

    public void resume() {
    }

    public void pause() {
    }

    /** After destroy no callback reaches the listener. */
    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
