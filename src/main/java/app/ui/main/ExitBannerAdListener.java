package app.ui.main;

import com.dormeno.metro.ui.main.MainActivity;

/**
 * Only logs banner results. The response info is read from mainActivity.adView when the ad loads,
 * and the log shows "null" while that view is unset.
 */
public final class ExitBannerAdListener extends s5.c_2 {
    public final MainActivity mainActivity;

    public ExitBannerAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(s5.k_2 p0) {
        super.onAdFailedToLoad(p0);
        vg.a_2.a.a("ExitBanner Ad fail!");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        vg.a_2.a_3 logWriter = vg.a_2.a;
        StringBuilder sb = new StringBuilder();
        sb.append("ExitBanner Ad Info: ");
        s5.i_2 adView = this.mainActivity.adView;
        sb.append(adView != null ? adView.getResponseInfo() : null);
        logWriter.a(sb.toString());
    }
}
