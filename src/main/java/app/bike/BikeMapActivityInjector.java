package app.bike;

import com.dormeno.metro.ui.bike.BikeMapActivity;

/**
 * ActivityComponentImpl implements it; the activity's Hilt base calls it once, when the activity's
 * context becomes available.
 */
public interface BikeMapActivityInjector {
    void injectBikeMapActivity(BikeMapActivity activity);
}
