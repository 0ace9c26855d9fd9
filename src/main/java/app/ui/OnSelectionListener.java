/*
 * Callback that receives a TimetableToRouteDialogFragment when selection happens.
 */
package app.ui;

public interface OnSelectionListener {
    void onSelected(TimetableToRouteDialogFragment timetableToRouteDialogFragment);
}
