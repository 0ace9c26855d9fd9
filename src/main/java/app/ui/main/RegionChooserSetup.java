package app.ui.main;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.dormeno.metro.R;
import com.dormeno.metro.model.RegionItem;
import com.dormeno.metro.model.RegionItemKt;
import com.dormeno.metro.ui.main.MainActivity;

import kotlin.collections.ArraysKt;

/**
 * Sets up the drawer's region chooser once the header is laid out: the regions in its dropdown,
 * RegionChangeWatcher on its text, and the stored region (else the first) as the text, which
 * makes the watcher load that region's map.
 */
public final class RegionChooserSetup implements Runnable {
    public final MainActivity activity;
    public final View headerView;

    public RegionChooserSetup(MainActivity activity, View headerView) {
        this.activity = activity;
        this.headerView = headerView;
    }

    @Override
    public final void run() {
        RegionItem[] regions = RegionItemKt.getAllRegion(activity).toArray(new RegionItem[0]);
        AutoCompleteTextView chooseRegion = headerView.findViewById(R.id.choose_region);
        chooseRegion.setAdapter(new ArrayAdapter<>(activity, R.layout.spinner_list_item, regions));
        chooseRegion.addTextChangedListener(new RegionChangeWatcher(regions, activity));
        RegionItem current = ArraysKt.first(regions);
        for (RegionItem region : regions) {
            if (region.getCode().equals(activity.getPref().getRegion())) {
                current = region;
                break;
            }
        }
        // false: sets the text without opening the dropdown.
        chooseRegion.setText(current.toString(), false);
    }
}
