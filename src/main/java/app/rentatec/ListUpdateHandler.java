/*
 * Callback that casts its argument to ArrayList and passes it to
 * RentaTecNotiActivity.renderRouteList, then returns Unit. Another type throws a
 * ClassCastException, while null passes the cast and reaches renderRouteList as null.
 */
package app.rentatec;

import com.dormeno.metro.ui.last.RentaTecNotiActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ListUpdateHandler extends Lambda implements Function1 {
  public final RentaTecNotiActivity activity;

  public ListUpdateHandler(RentaTecNotiActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    ArrayList arrayList = (ArrayList) obj;
    int i = RentaTecNotiActivity.initialPosition;
    this.activity.renderRouteList(arrayList);
    return Unit.INSTANCE;
  }
}
