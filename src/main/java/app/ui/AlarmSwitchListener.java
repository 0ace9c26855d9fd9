/*
 * Callback reporting a switch view, arrival flag, checked state and tag.
 */
package app.ui;

import android.view.View;

public interface AlarmSwitchListener {
    void onSwitchChanged(final View buttonView, final boolean isToArrive, final boolean isChecked, final String tag);
}
