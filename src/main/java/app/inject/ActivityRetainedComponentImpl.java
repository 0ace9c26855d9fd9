/*
 * Component tied to an activity's retained lifetime. It creates activity component builders bound
 * to itself and to the singleton component. It also keeps one retained-lifecycle object for as
 * long as it lives.
 */
package app.inject;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ActivityRetainedComponentImpl extends ServiceBase {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl selfRef = this;

  public Provider<ActivityRetainedLifecycle> viewModelSupplierProvider;

  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.singletonComponent = singletonComponent;


    // DoubleCheck caches the first RetainedLifecycleImpl made, so every later
    // getActivityRetainedLifecycle call returns that same object.
    this.viewModelSupplierProvider = DoubleCheck.provider(new ViewModelSupplier<>());

  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentBuilder(singletonComponent, selfRef);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return viewModelSupplierProvider.get();
  }

  public static final class ViewModelSupplier<T> implements Provider<T> {
    @Override
    public T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }
}
