// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (SDK served by no registry here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
