package app.rentatec;

import com.dormeno.metro.ui.last.RentaTecNotiActivity;

/**
 * Injects RentaTecNotiActivity. ContextListener calls it at most once per activity instance.
 */
public interface ActivityInjector {
  void injectActivity(RentaTecNotiActivity unsafeCast);
}
