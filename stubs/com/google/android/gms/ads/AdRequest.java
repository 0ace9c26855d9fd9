// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder (SDK served
// by no registry here): takes the request agent the app sets and keeps nothing of it.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
