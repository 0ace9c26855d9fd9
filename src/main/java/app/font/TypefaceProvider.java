/*
 * Supplies a Typeface, choosing its bold or regular form by the flag.
 */
package app.font;

import android.graphics.Typeface;

public interface TypefaceProvider {
	public Typeface getTypeface(boolean bold);
}
