package app.settings;

import com.dormeno.metro.ui.set.SettingActivity;

/**
 * ActivityComponentImpl implements it; the activity's Hilt base calls it once, when the activity's
 * context becomes available.
 */
public interface SettingsActivityInjector {
    void injectSettingActivity(SettingActivity activity);
}
