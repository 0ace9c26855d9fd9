/*
 * Injection entry point that HiltPageFragmentBase calls once with a StopStationDialog.
 */
package app.ui;

public interface FragmentInjector2 {

    void inject(StopStationDialog dialog);
}
