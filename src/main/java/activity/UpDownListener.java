package activity;

import android.widget.CompoundButton;

import com.dormeno.metro.ui.set.SettingActivity;

/**
 * The up/down position switch: checked keeps the down and up sides as they are, unchecked stores
 * them reversed; the settings' preview follows.
 */
public final class UpDownListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public UpDownListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        activity.getPreferences().setUpDownReversed(!isChecked);
        activity.updateStationIndicator();
    }
}
