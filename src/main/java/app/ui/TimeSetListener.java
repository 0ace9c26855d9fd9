/*
 * Receives a chosen hour and minute. TimePickerFragment notifies its activity or parent fragment
 * through it.
 */
package app.ui;

public interface TimeSetListener {
    void onTimeSelected(int hourOfDay, int minute);
}
