package app.misc;

import com.dormeno.metro.ui.lost.LostCenterActivity;

/**
 * ActivityComponentImpl implements it; the activity's Hilt base calls it once, when the activity's
 * context becomes available.
 */
public interface MiscActivityInjector {
    void injectLostCenterActivity(LostCenterActivity activity);
}
