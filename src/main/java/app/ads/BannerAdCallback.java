/*
 * Forwards the two l_2 callbacks, a() from f_2 and b(message) from g, to the static BannerAdView
 * methods b and d, passing along the loader, view and ad info captured at construction.
 */
package app.ads;

import com.kakao.adfit.a.l_2;
import com.kakao.adfit.ads.ba.BannerAdView;

public final class BannerAdCallback implements l_2.f_2, l_2.g {
    public final l_2 adLoader;

    public final BannerAdView bannerView;

    public final com.kakao.adfit.b.a_2 adInfo;

    public BannerAdCallback(l_2 adLoader, BannerAdView bannerAdView, com.kakao.adfit.b.a_2 adInfo) {
        this.adLoader = adLoader;
        this.bannerView = bannerAdView;
        this.adInfo = adInfo;
    }

    @Override // com.kakao.adfit.a.l_2.f_2
    public void a() {
        BannerAdView.b(this.adLoader, this.bannerView, this.adInfo);
    }

    @Override // com.kakao.adfit.a.l_2.g
    public void b(String message) {
        BannerAdView.d(this.adLoader, this.bannerView, this.adInfo, message);
    }
}
