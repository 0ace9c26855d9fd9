package activity;

import com.google.android.material.slider.Slider;

import com.dormeno.metro.ui.set.SettingActivity;

/** Stores the walk speed the settings slider is set to (1.0, 1.5 or 2.0). */
public final class WalkSpeedListener implements Slider.OnChangeListener {
    public final SettingActivity activity;

    public WalkSpeedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        activity.getPreferences().setWalkSpeed(value);
    }
}
