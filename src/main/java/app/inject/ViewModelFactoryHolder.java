package app.inject;

public final class ViewModelFactoryHolder {
  public final SingletonComponentImpl singletonComponent;

  public ViewModelFactoryHolder(
      SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
