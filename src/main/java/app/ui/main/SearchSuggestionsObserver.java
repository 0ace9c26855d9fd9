/*
 * Replaces the search field's dropdown adapter with a new station adapter each time a suggestion
 * list arrives, so the dropdown shows the latest list.
 */
package app.ui.main;

import android.widget.AutoCompleteTextView;

import com.dormeno.metro.ui.main.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchSuggestionsObserver extends Lambda<Unit> implements Function1<List, Unit> {
    public final MainActivity activity;

    public SearchSuggestionsObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List list) {
        MainActivity mainActivity = this.activity;
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) mainActivity.getBinding().mainContent.searchInput;
        // A fresh adapter is built for every delivered list instead of updating the old one, and
        // the list is handed over as received.
        autoCompleteTextView.setAdapter(new StationDropdownAdapter(mainActivity, list));
        return Unit.INSTANCE;
    }
}
