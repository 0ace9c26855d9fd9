/*
 * Hook that HiltDialogFragmentBase calls once on its component during attach.
 */
package app.ui;

public interface FragmentInjector {
    void inject();
}
