// Stand-in for Kakao AdFit's com.kakao.adfit.ads.AdListener (SDK served by no registry here).
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}
