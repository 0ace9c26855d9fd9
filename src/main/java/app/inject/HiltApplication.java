/*
 * Application base whose ApplicationComponentManager holds a supplier that builds
 * SingletonComponentImpl over an ApplicationContextModule wrapping this application. onCreate
 * casts that component to AppInjector and injects the application, so any subclass other than
 * MyApp fails at that cast; c() and generatedComponent() return the same component.
 */
package app.inject;

import android.app.Application;

import com.dormeno.metro.MyApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltApplication extends Application implements GeneratedComponentManager<Object> {

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new SingletonComponentImpl(new ApplicationContextModule(HiltApplication.this));
            }
          });

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag makes injection happen at most once, and injection runs before super.onCreate.
    if (!injected) {
      injected = true;
      ((AppInjector) c()).injectApp((MyApp) this);
    }
    super.onCreate();
  }

  public final Object c() {
    return componentManager.generatedComponent();
  }

  @Override
  public final Object generatedComponent() {
    return c();
  }
}
