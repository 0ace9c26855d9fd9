/*
 * Logs the outcome of the exit banner ad load: a fixed message on failure, and on success the
 * response info of the activity's adView.
 */
package app.ui.main;

import com.dormeno.metro.ui.main.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import logging.AppLog;

public final class ExitBannerAdListener extends AdListener {
    public final MainActivity mainActivity;

    public ExitBannerAdListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        super.onAdFailedToLoad(p0);
        AppLog.logger.log("ExitBanner Ad fail!");
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        AppLog.LogWriter logWriter = AppLog.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("ExitBanner Ad Info: ");
        AdView adView = this.mainActivity.adView;
        // If the activity has no adView, StringBuilder.append writes the text "null" instead of
        // failing.
        sb.append(adView != null ? adView.getResponseInfo() : null);
        logWriter.log(sb.toString());
    }
}
