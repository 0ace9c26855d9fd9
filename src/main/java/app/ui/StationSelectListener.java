/*
 * Single-method callback that receives a RecentListDialog instance.
 */
package app.ui;

public interface StationSelectListener {
    void onStationSelected(final RecentListDialog dialog);
}
