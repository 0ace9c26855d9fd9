package app.rentatec;

import androidx.lifecycle.ViewModelProvider;

import app.locale.LocaleActivity;

public abstract class RentaTecNotiBaseActivity extends LocaleActivity implements ie.b_2 {
  /**
   * Volatile so that a manager assigned inside the lock is fully visible to threads that skip the
   * lock.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Creates a RentaTecNotiBaseActivity.
   */
  public RentaTecNotiBaseActivity() {
    super();
    this.addOnContextAvailableListener(new ContextListener(this));
  }

  @Override
  public final Object c() {
    // Double-checked locking. The outer check avoids locking after first creation, and the inner
    // one stops two threads from creating separate managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.c();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory instead of replacing it.
    return fe.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
