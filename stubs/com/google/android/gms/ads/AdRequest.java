// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest and its Builder (SDK served
// by no registry here): keeps the request agent the app sets.
package com.google.android.gms.ads;

public final class AdRequest {
    private final String requestAgent;

    private AdRequest(Builder builder) {
        this.requestAgent = builder.requestAgent;
    }

    public static final class Builder {
        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
