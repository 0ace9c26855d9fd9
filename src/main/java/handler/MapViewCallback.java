package handler;

import android.view.View;

import com.dormeno.metro.ui.set.SettingActivity;

/** A tap on the settings' admin row (kind 5) shows its password field and button. */
public final class MapViewCallback implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public MapViewCallback(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.getBinding().adminPwEdit.setVisibility(View.VISIBLE);
        activity.getBinding().adminBtn.setVisibility(View.VISIBLE);
    }
}
