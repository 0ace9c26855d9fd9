/*
 * Abstract type with no members that pairs Hilt's ViewModelComponent with the view-model factories
 * entry point.
 */
package app.inject;

public abstract class ViewModelFactoriesBase implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {}
