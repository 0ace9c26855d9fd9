package app.ui;

import android.view.View;

public interface OnItemClickListener {
	/**
	 * Receives the clicked view together with the string tied to it.
	 */
	public void onClick(View view, String data);
}
