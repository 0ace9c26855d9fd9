/*
 * Supplies Hilt with a builder for the view-model component. It keeps the singleton and
 * activity-retained components, and build wraps both in a new ViewModelFactories. The two setters
 * store nothing and return the builder so calls can chain.
 */
package app.inject;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the view-model component (ViewModelFactories) that Hilt's view-model factory asks for
 * each time it creates a view model.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // The handle and lifecycle are dropped, so every component this builder makes depends only on
    // the two stored components.
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public ViewModelFactories build() {
    // Each call returns a new instance.
    return new ViewModelFactories(singletonComponent, activityRetainedComponent);
  }
}
