// Stand-in for Google Mobile Ads' com.google.android.gms.ads.LoadAdError (SDK served by no
// registry here): why a banner did not load.
package com.google.android.gms.ads;

public final class LoadAdError {
    private final int code;
    private final String message;

    LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
