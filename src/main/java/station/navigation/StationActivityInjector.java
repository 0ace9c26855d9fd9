package station.navigation;

import com.dormeno.metro.ui.info.StationInfoActivity;

/**
 * ActivityComponentImpl implements it; the activity's Hilt base calls it once, when the activity's
 * context becomes available.
 */
public interface StationActivityInjector {
    void injectStationInfoActivity(StationInfoActivity activity);
}
