/*
 * Checked exception that carries a message, with a second constructor that also records a
 * SecurityException as its cause.
 */
package app.core;

import java.util.Locale;

public final class ValidationException extends Exception {

	public ValidationException(String message) {
		super(message);

		if (message != null){
			message.toLowerCase(Locale.US);
		}
	}

	public ValidationException(String msg, SecurityException cause) {
		super(msg, cause);
	}
}
