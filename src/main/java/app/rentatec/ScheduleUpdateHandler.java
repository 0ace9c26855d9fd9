/*
 * Callback that reads the current time and launches a coroutine in RentaTecNotiVm's view-model
 * scope, where a LastTimedRouteLoader loads using that Calendar; it returns Unit at once, without
 * waiting for the load.
 */
package app.rentatec;

import com.dormeno.metro.ui.last.RentaTecNotiActivity;
import com.dormeno.metro.ui.last.RentaTecNotiVm;

import java.util.Calendar;

import app.coroutines.CoroutineLaunchers;
import app.store.ViewUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScheduleUpdateHandler extends Lambda implements Function1 {
  public final RentaTecNotiActivity activity;

  public ScheduleUpdateHandler(RentaTecNotiActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = RentaTecNotiActivity.initialPosition;
    RentaTecNotiVm viewModel = this.activity.getViewModel();
    // The time is captured once, when invoke runs, so the loader works from the moment of the
    // event rather than from when the coroutine starts.
    Calendar calendar = Calendar.getInstance();
    CoroutineLaunchers.launch(ViewUtils.getViewModelScope(viewModel), null, (scope, continuation) -> new LastTimedRouteLoader(viewModel, calendar).load((Continuation) continuation), 3);
    return Unit.INSTANCE;
  }
}
