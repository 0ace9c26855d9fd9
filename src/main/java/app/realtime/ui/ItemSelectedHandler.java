/*
 * Three-argument callback taking a view, a row index and a row item, which toggles the view
 * model's direction query. Selecting the row already held in the query clears it; selecting any
 * other row, or any row when no query is set, stores the index with the item's title.
 */
package app.realtime.ui;

import android.view.View;

import com.dormeno.metro.ui.realtime.RealtimeListActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectedHandler extends Lambda implements Function3 {
    public final RealtimeListActivity activity;

    public ItemSelectedHandler(RealtimeListActivity realtimeListActivity) {
        super(3);
        this.activity = realtimeListActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        int intValue = ((Number) obj2).intValue();
        RealtimeItem realtimeItem = (RealtimeItem) obj3;
        int i = RealtimeListActivity.DEFAULT_CODE;
        RealtimeListActivity realtimeListActivity = this.activity;
        Pair pair = realtimeListActivity.getViewModel().directionQuery.getValue();
        Unit unit = null;
        if (pair != null) {
            if (((Number) pair.getFirst()).intValue() == intValue) {
                realtimeListActivity.getViewModel().directionQuery.setValue(null);
            } else {
                realtimeListActivity.getViewModel().directionQuery.setValue(new Pair(Integer.valueOf(intValue), realtimeItem.title));
            }
            unit = Unit.INSTANCE;
        }
        // unit stays null only when no query was set, so this branch handles the first selection;
        // e.g. with no query and index 2 the query becomes (2, title).
        if (unit == null) {
            realtimeListActivity.getViewModel().directionQuery.setValue(new Pair(Integer.valueOf(intValue), realtimeItem.title));
        }
        return Unit.INSTANCE;
    }
}
