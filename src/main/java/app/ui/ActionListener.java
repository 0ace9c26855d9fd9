/*
 * One-method callback with no arguments and no result, for confirmations.
 */
package app.ui;

public interface ActionListener {
    void onConfirm();
}
