/*
 * Declares one no-argument callback, onConfirm2, for implementers to receive.
 */
package app.ui;

public interface ConfirmListener {

    void onConfirm2();
}
