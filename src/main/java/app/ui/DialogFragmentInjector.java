package app.ui;

/**
 * Called by HiltBottomSheetBase on the first attach of ArriveAlarmDialog, which has no injected
 * fields.
 */
public interface DialogFragmentInjector {
    void injectArriveAlarmDialog();
}
