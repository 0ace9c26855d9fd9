package app.inject;

import android.app.Application;

import com.dormeno.metro.MyApp;

import dagger.hilt.android.internal.managers.d_2;
import dagger.hilt.android.internal.managers.e_2;

public abstract class HiltApplication extends Application implements ie.b_2 {

  public final d_2 componentManager =
      new d_2(
          new e_2() {});

  public boolean injected = false;

  @Override
  public void onCreate() {
    // The flag limits injection to one pass. It runs before super.onCreate() so fields are set
    // when the rest of startup runs.
    if (!injected) {
      injected = true;
      ((AppInjector) c()).injectApp((MyApp) this);
    }
    super.onCreate();
  }

  @Override
  public final Object c() {
    return componentManager.c();
  }
}
