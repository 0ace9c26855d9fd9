/*
 * Callback that takes a station list and gives each of RentaTecNotiActivity's two station inputs
 * its own new StationDropdownAdapter over that list, then returns Unit.
 */
package app.rentatec;

import android.widget.AutoCompleteTextView;

import com.dormeno.metro.ui.last.RentaTecNotiActivity;

import java.util.List;

import app.ui.main.StationDropdownAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdapterUpdater extends Lambda implements Function1 {
  public final RentaTecNotiActivity activity;

  public AdapterUpdater(RentaTecNotiActivity activity) {
    // The argument 1 is the arity passed to Kotlin's Lambda base, matching the single parameter of
    // invoke.
    super(1);
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object obj) {
    // Any argument that is not a List throws a ClassCastException here.
    List list = (List) obj;
    int i = RentaTecNotiActivity.initialPosition;
    RentaTecNotiActivity activity = this.activity;
    AutoCompleteTextView autoCompleteTextView = activity.getBinding().secondStationInput;
    autoCompleteTextView.setAdapter(new StationDropdownAdapter(activity, list));
    activity.getBinding().firstStationInput.setAdapter(new StationDropdownAdapter(activity, list));
    return Unit.INSTANCE;
  }
}
