/*
 * Fixes Handler's type arguments to T and Builder under a single name.
 */
package app.api;

public interface TypedBuilder<T> extends Handler<T, Builder> {}
