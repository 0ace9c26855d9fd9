/*
 * Builder for retained components: each build() call returns a new ActivityRetainedComponentImpl
 * bound to the stored singleton component.
 */
package app.inject;

public final class ViewModelFactoryHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public ViewModelFactoryHolder(
      SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ActivityRetainedComponentImpl build() {
    return new ActivityRetainedComponentImpl(singletonComponent);
  }
}
