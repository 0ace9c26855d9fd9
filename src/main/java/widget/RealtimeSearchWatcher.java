/*
 * A text watcher that maps the typed text to a region and sets that region's code as the view
 * model's query. Only afterTextChanged acts, and it runs after every edit.
 */
package widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormeno.metro.model.RegionItem;
import com.dormeno.metro.ui.widget.RealtimeAppWidgetConfigureActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RealtimeSearchWatcher implements TextWatcher {
    public final ArrayList<RegionItem> items;
    public final RealtimeAppWidgetConfigureActivity activity;

    public RealtimeSearchWatcher(ArrayList<RegionItem> items, RealtimeAppWidgetConfigureActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Falls back to the first region when no region matches the text
        RegionItem value = (RegionItem) CollectionsKt.first(items);
        for (RegionItem item : items) {
            // The match is exact and case-sensitive on the whole text. For example, text with a
            // trailing space matches no item, so the first region's code is used.
            if (Intrinsics.areEqual(item.getValue(), String.valueOf(s))) {
                value = item;
                break;
            }
        }
        final int id = RealtimeAppWidgetConfigureActivity.INVALID_ID;
        // The query is set on every edit, even when the chosen region is unchanged.
        activity.getViewModel().query.setValue(value.getCode());
    }
}
