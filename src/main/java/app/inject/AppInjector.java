/*
 * HiltApplication.onCreate casts its component to this contract to inject MyApp.
 */
package app.inject;

import com.dormeno.metro.MyApp;

public interface AppInjector {
  void injectApp(MyApp unsafeCast);
}
