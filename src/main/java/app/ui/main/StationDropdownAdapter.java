/*
 * Feeds the station search dropdown. The base ArrayAdapter is handed the full list, but getItem
 * and getCount read filteredStations instead. That list is filled by the StationFilter that
 * getFilter creates with both lists. getView then shows each visible station's line name in its
 * line color, beside a display name built from the station's names and the device language.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.metro.util.MetroLineUtils;
import textutil.StringUtils;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class StationDropdownAdapter extends ArrayAdapter<StationEntity> {
    public StationFilter filter;
    public final Activity activity;
    public final int itemLayoutRes;
    public final List<StationEntity> allStations;
    /**
     * The list starts empty, so the dropdown shows no rows until the filter has run.
     */
    public final ArrayList<StationEntity> filteredStations;

    public StationDropdownAdapter(Activity activity, List<StationEntity> allDataList) {
        super(activity, R.layout.layout_dropdown_item_1line, allDataList);
        this.activity = activity;
        this.itemLayoutRes = R.layout.layout_dropdown_item_1line;
        this.allStations = allDataList;
        this.filteredStations = new ArrayList<>();
    }

    @Override
    public final StationEntity getItem(int position) {
        return this.filteredStations.get(position);
    }

    @Override
    public final int getCount() {
        return this.filteredStations.size();
    }

    @Override
    public final Filter getFilter() {
        if (this.filter == null) {
            // The filter is built once and keeps references to these same lists, so whatever it
            // writes into filteredStations is what getItem and getCount return.
            ArrayList<StationEntity> arrayList = this.filteredStations;
            List<StationEntity> list = this.allStations;
            this.filter = new StationFilter(this, list, arrayList);
        }
        return this.filter;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String alt;
        View view = convertView;
        if (view == null) {
            // A passed-in convertView is reused; a new row is inflated only when none is given.
            view = LayoutInflater.from(parent.getContext()).inflate(this.itemLayoutRes, parent, false);
        }
        TextView lineNameView = (TextView) view.findViewById(R.id.line_name);
        TextView stationNameView = (TextView) view.findViewById(R.id.station_name);
        String str = "";
        // A position past the end of the filtered list blanks the row instead of throwing from
        // getItem.
        if (position < this.filteredStations.size()) {
            StationEntity item = getItem(position);
            Context context = getContext();
            String lineCode = item != null ? item.getLineCode() : null;
            if (lineCode == null) {
                lineCode = "";
            }
            String lineName = MetroLineUtils.getLineName(context, lineCode);
            String lineCode2 = item != null ? item.getLineCode() : null;
            if (lineCode2 == null) {
                lineCode2 = "";
            }
            // getLineColor's result is used as a color resource id and resolved through
            // ContextCompat.getColor below.
            int lineColor = MetroLineUtils.getLineColor(lineCode2);
            String name2 = item != null ? item.getName() : "";
            if (name2 == null) {
                name2 = "";
            }
            String nameSub = item != null ? item.getNameSub() : null;
            // The sub-name is added only when it is present and non-empty.
            if (!(nameSub == null || nameSub.length() == 0)) {
                name2 = StringUtils.appendPart(new StringBuilder().append(name2).append('('), item != null ? item.getNameSub() : null, ')');
            }
            // Outside Korean locales the alternative name leads, followed by the Korean name
            if (!Objects.equals(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                // Both display names are rendered in the default locale's language, so the test
                // compares languages, not regions. In this branch name2 is rebuilt from the
                // alternative name and the main name, replacing the version that carried the
                // sub-name. A missing alternative name leaves str at its initial value.
                StringBuilder append = new StringBuilder();
                if (item != null && (alt = item.getNameAlt()) != null) {
                    str = alt;
                }
                name2 = StringUtils.appendPart(append.append(str).append('('), item != null ? item.getName() : null, ')');
            }
            lineNameView.setText(lineName);
            lineNameView.setTextColor(ContextCompat.getColor(this.activity, lineColor));
            stationNameView.setText(name2);
        } else {
            lineNameView.setText("");
            stationNameView.setText("");
        }
        return view;
    }
}
