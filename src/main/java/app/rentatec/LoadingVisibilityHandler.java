/*
 * Callback that shows or hides the activity's loading layout according to a Boolean flag.
 */
package app.rentatec;

import android.view.View;

import com.dormeno.metro.ui.last.RentaTecNotiActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingVisibilityHandler extends Lambda implements Function1 {
  public final RentaTecNotiActivity activity;

  public LoadingVisibilityHandler(RentaTecNotiActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    Boolean isLoading = (Boolean) obj;
    int i = RentaTecNotiActivity.initialPosition;
    View loadingLayout = this.activity.getBinding().loadingLayout;
    // The values 0 and 8 are View.VISIBLE and View.GONE, so false takes the layout out of layout
    // passes; a null flag throws a NullPointerException on unboxing.
    loadingLayout.setVisibility(isLoading.booleanValue() ? 0 : 8);
    return Unit.INSTANCE;
  }
}
