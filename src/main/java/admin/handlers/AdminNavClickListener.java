/*
 * Opens one of two admin screens from the admin activity when a view is clicked. The mode given at
 * construction picks which screen, so each button gets its own instance.
 */
package admin.handlers;

import android.content.Intent;
import android.view.View;

import com.dormeno.metro.ui.admin.AdminActivity;
import com.dormeno.metro.ui.admin.AdminNoticeActivity;
import com.dormeno.metro.ui.admin.AdminStatusActivity;

public final class AdminNavClickListener implements View.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        AdminActivity adminActivity = this.activity;
        // Mode 0 opens the status screen, and any other value, not only 1, opens the notice
        // screen. Both intents are built with the application context and launched through the
        // activity's startActivity.
        switch (i) {
            case 0:
                adminActivity.startActivity(new Intent(adminActivity.getApplicationContext(), AdminStatusActivity.class));
                return;
            default:
                adminActivity.startActivity(new Intent(adminActivity.getApplicationContext(), AdminNoticeActivity.class));
                return;
        }
    }

    public AdminNavClickListener(AdminActivity adminActivity, int i) {
        this.mode = i;
        this.activity = adminActivity;
    }

    public final AdminActivity activity;
}
