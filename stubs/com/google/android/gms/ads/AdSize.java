// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdSize (SDK served by no registry
// here): the size the app gives its exit-dialog banner.
package com.google.android.gms.ads;

public final class AdSize {
    /** 300 x 250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();

    private AdSize() {
    }
}
