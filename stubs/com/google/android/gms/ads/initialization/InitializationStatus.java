// Stand-in for Google Mobile Ads' InitializationStatus (SDK served by no registry here); the app
// reads nothing from it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
