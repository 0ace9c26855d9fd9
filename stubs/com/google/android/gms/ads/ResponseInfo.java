// Stand-in for Google Mobile Ads' com.google.android.gms.ads.ResponseInfo (SDK served by no
// registry here). No ad ever loads, so AdView.getResponseInfo() has none to give.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
