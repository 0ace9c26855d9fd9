// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdListener (SDK served by no registry
// here): the callbacks the app overrides, doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
