/*
 * Activity base that creates its Hilt activity component on first use and registers
 * ContextListener so injection happens once a context exists. It also routes default view-model
 * creation through Hilt's activity factory, wrapping the superclass factory.
 */
package app.rentatec;

import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RentaTecNotiBaseActivity extends LocaleActivity implements GeneratedComponentManager {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Creates a RentaTecNotiBaseActivity.
   */
  public RentaTecNotiBaseActivity() {
    super();
    // The listener is registered in the constructor so it is in place before the context becomes
    // available.
    this.addOnContextAvailableListener(new ContextListener(this));
  }

  /**
   * Double-checked locking on the volatile field and componentLock ensures that only one
   * ActivityComponentManager is created, even when threads race into c().
   */
  public final Object c() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return c();
  }
}
