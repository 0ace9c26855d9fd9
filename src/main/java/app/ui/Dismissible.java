package app.ui;

/**
 * Lets callers close something without knowing its concrete type.
 */
public interface Dismissible {
	public void injectConfirmDialogFragment();
}
