package app.rentatec;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dormeno.metro.ui.last.RentaTecNotiActivity;

/**
 * Injects the activity once its context is available. The cast fails for any
 * RentaTecNotiBaseActivity that is not a RentaTecNotiActivity.
 */
public final class ContextListener implements OnContextAvailableListener {
  public final RentaTecNotiBaseActivity activity;

  public ContextListener(RentaTecNotiBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    RentaTecNotiBaseActivity _activity = this.activity;
    // The flag makes injection one-time, even if this listener fires more than once for the same
    // activity.
    if (!_activity.injected) {
      _activity.injected = true;
      ((ActivityInjector) _activity.c()).injectActivity(((com.dormeno.metro.ui.last.RentaTecNotiActivity) _activity));
    }
  }
}
