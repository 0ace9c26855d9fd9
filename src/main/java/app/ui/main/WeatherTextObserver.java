/*
 * Shows the first line of the weather summary text in the main weather area. A null, empty or
 * blank first line leaves the area untouched, and nothing here hides it, so text shown earlier
 * stays visible.
 */
package app.ui.main;

import android.view.View;

import com.dormeno.metro.data.net.dto.WthrSituationData;
import com.dormeno.metro.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class WeatherTextObserver extends Lambda<Unit> implements Function1<WthrSituationData, Unit> {
    public final MainActivity activity;

    public WeatherTextObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(WthrSituationData wthrSituationData) {
        String wfSv1 = wthrSituationData.getWfSv1();
        if (!(wfSv1 == null || wfSv1.length() == 0)) {
            // Only the first line of the text is shown
            String wfSv12 = wthrSituationData.getWfSv1();
            // When there is no newline, indexOf returns -1 and the whole text is kept. For
            // example, "Sunny\nWind" becomes "Sunny".
            int indexOf = wfSv12 != null ? StringsKt.indexOf(wfSv12, "\n", 0, false) : 0;
            String wfSv13 = wthrSituationData.getWfSv1();
            // The check is strictly greater than zero, so text beginning with a newline is kept
            // whole; for example "\nRain" is shown in full.
            if (indexOf > 0) {
                if (wfSv13 != null) {
                    wfSv13 = wfSv13.substring(0, indexOf);
                } else {
                    wfSv13 = "";
                }
            } else if (wfSv13 == null) {
                wfSv13 = "";
            }
            // A first line made only of whitespace counts as blank, so the layout is not shown for
            // it.
            if (!StringsKt.isBlank(wfSv13)) {
                MainActivity mainActivity = this.activity;
                View weatherLayout = mainActivity.getBinding().mainContent.weatherLayout;
                weatherLayout.setVisibility(View.VISIBLE);
                mainActivity.getBinding().mainContent.weatherText.setText(wfSv13);
            }
        }
        return Unit.INSTANCE;
    }
}
