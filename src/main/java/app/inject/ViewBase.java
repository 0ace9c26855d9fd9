/*
 * Abstract type with no members that joins ServiceInjector with Hilt's ServiceComponent.
 */
package app.inject;

public abstract class ViewBase implements ServiceInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {}
