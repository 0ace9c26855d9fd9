/*
 * Contract with one no-argument method, reload(), that implementers define.
 */
package app.ui;

public interface Reloadable {
    void reload();
}
