package listener;

import android.widget.CompoundButton;

import com.dormeno.metro.ui.set.SettingActivity;

/** The settings' weather switch (kind 1): stores whether the main screen shows the weather ("show_weather"). */
public final class WeatherSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;
    public final int kind;

    public WeatherSwitchListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.getPreferences().sharedPreferences.edit().putBoolean("show_weather", isChecked).apply();
    }
}
