package station.navigation;

import com.dormeno.metro.ui.info.StationInfoActivity;
import app.locale.InjectedLocaleActivity;

/**
 * Hilt base of StationInfoActivity: the shared InjectedLocaleActivity with this
 * activity's injection.
 */
public abstract class StationInfoActivityBase extends InjectedLocaleActivity {
    @Override
    protected final void inject() {
        ((StationActivityInjector) generatedComponent()).injectStationInfoActivity((StationInfoActivity) this);
    }
}
