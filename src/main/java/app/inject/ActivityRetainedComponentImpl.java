package app.inject;

public final class ActivityRetainedComponentImpl extends ServiceBase {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl selfRef = this;

  public ve.a_2<be.a_2> viewModelSupplierProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;


    this.viewModelSupplierProvider = je.a_2.a(new ViewModelSupplier<>());

  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(singletonComponent, selfRef);
  }

  @Override
  public be.a_2 getActivityRetainedLifecycle() {
    return viewModelSupplierProvider.get();
  }

  public static final class ViewModelSupplier<T> implements ve.a_2<T> {
    @Override
    public T get() {
      return (T) new fe.d_2();
    }
  }
}
