/*
 * Single-method hook that ContextAvailableListener calls to run injection.
 */
package app.intro.tasks;

public interface IntroInjector {
    void inject();
}
