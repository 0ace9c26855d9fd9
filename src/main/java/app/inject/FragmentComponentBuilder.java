package app.inject;

public final class FragmentComponentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityComponentImpl activityComponent;


  public FragmentComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityComponent = activityComponent;
  }
}
