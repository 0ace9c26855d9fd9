/*
 * Single-method callback that receives the BookmarkListDialog it reports on.
 */
package app.ui;

public interface StationPickListener {
    void onStationPicked(final BookmarkListDialog dialog);
}
