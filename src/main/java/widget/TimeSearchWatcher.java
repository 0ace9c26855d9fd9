/*
 * A text watcher that maps the typed text to a region and sets that region's code as the view
 * model's query after every edit. The other two callbacks do nothing.
 */
package widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.dormeno.metro.model.RegionItem;
import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class TimeSearchWatcher implements TextWatcher {
    public final TimeAppWidgetConfigureActivity activity;
    public final RegionItem[] regions;

    public TimeSearchWatcher(RegionItem[] regions, TimeAppWidgetConfigureActivity activity) {
        this.regions = regions;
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
        RegionItem value = ArraysKt.first(regions);
        for (RegionItem item : regions) {
            // The match is exact and case-sensitive on the whole text. For example, a value typed
            // in different case matches nothing, so the first region's code is used.
            if (Intrinsics.areEqual(item.getValue(), String.valueOf(s))) {
                value = item;
                break;
            }
        }
        final int id = TimeAppWidgetConfigureActivity.DEFAULT_WIDGET_ID;
        // The query is set on every edit, even when the chosen region has not changed.
        activity.getViewModel().query.setValue(value.getCode());
    }
}
