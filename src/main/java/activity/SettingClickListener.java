package activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dormeno.metro.ui.admin.AdminActivity;
import com.dormeno.metro.ui.set.SettingActivity;

/**
 * Kind 0 (the privacy label) opens the privacy policy's page, kind 1 (the admin button) opens
 * AdminActivity when the password typed matches the admin password. The page's address and the
 * password are the system properties metro.privacy.url and metro.admin.password; with one unset,
 * its click does nothing.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final int kind;

    public SettingClickListener(SettingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            String url = System.getProperty("metro.privacy.url", "");
            if (!url.isEmpty()) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } else {
            String password = System.getProperty("metro.admin.password", "");
            if (!password.isEmpty() && password.equals(activity.getBinding().adminPwEdit.getText().toString())) {
                activity.startActivity(new Intent(activity.getApplicationContext(), AdminActivity.class));
            }
        }
    }
}
