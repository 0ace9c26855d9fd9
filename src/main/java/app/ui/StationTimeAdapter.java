/*
 * This list adapter shows one row per StationTimeEntity, each with a station name and a stop time
 * in HH:MM form. The row for the current station is highlighted. onCreateViewHolder inflates the
 * row, checks its three child views and hands the DAO and current station to each holder, and
 * onBindViewHolder reads both back from the holder. Names come from MetroDao lookups. An entry
 * without a station code falls back to its stored name and a blank time.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.MetroDao;
import app.store.ViewUtils;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;

import java.util.Arrays;
import java.util.Locale;

public final class StationTimeAdapter extends androidx.recyclerview.widget.ListAdapter<StationTimeEntity, RecyclerView.ViewHolder> {
    /**
     * Passed to every holder and queried during binding, which RecyclerView performs on the main
     * thread.
     */
    public final MetroDao metroDao;
    /**
     * The station whose row is highlighted. It may be null and is fixed for this adapter's
     * lifetime, because holders copy it at creation.
     */
    public final StationTimeEntity currentStation;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b0, int position) {
        StationTimeViewHolder2 holder = (StationTimeViewHolder2) b0;
        Object item = getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        StationTimeEntity entity = (StationTimeEntity) item;
        String stationCode = entity.getStationCode();
        MetroDao metroDao = holder.metroDao;
        // Doubles as a flag. The station-code branch ends by setting it to Unit.INSTANCE, so it is
        // still null only when the entry has no station code, which selects the fallback below.
        Object result = null;
        com.dormeno.metro.databinding.LayoutListStopStationItemBinding itemBinding = holder.binding;
        if (stationCode != null) {
            StationEntity station = metroDao.findStation(stationCode);
            // For train type "ITX" the station is looked up again with findStationOnLine and a
            // fixed line string, and that result replaces the findStation result.
            if (kotlin.jvm.internal.Intrinsics.areEqual(entity.getTrainType(), "ITX")) {
                station = metroDao.findStationOnLine(stationCode, "Se");
            }
            TextView nameView = (TextView) itemBinding.stationName;
            String name;
            // An unknown station or a null name leaves the label blank rather than null.
            if (station == null || (name = station.getName()) == null) {
                name = "";
            }
            nameView.setText(name);
            // Both display names are rendered in the default locale, so they match only when that
            // locale's language is Korean. For any other language the label just set is
            // overwritten with the English name, or "" if there is none.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                TextView englishNameView = (TextView) itemBinding.stationName;
                String englishName;
                if (station == null || (englishName = station.getEnglishName()) == null) {
                    englishName = "";
                }
                englishNameView.setText(englishName);
            }
            TextView stopTimeView = (TextView) itemBinding.stopTime;
            // Zero-pads to two digits: hour 7 and minute 5 give "07:05".
            String time = String.format("%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(entity.getHour()), Integer.valueOf(entity.getMinute())}, 2));
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(time, "format(format, *args)");
            stopTimeView.setText(time);
            StationTimeEntity selected = holder.currentStation;
            String selectedCode = selected != null ? selected.getStationCode() : null;
            // The comparison uses the looked-up station's code, not the entry's. areEqual treats
            // two nulls as equal, so when the current code is null, a row whose station was not
            // found also matches.
            if (station != null) {
                result = station.getStationCode();
            }
            // highlight the row of the currently selected station
            boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(selectedCode, result);
            View contentLayout = (RelativeLayout) itemBinding.contentLayout;
            if (isSelected) {
                contentLayout.setBackgroundResource(R.drawable.shape_teal100_rect_r10);
            } else {
                // Resource 0 removes the background. Holders are recycled, so without this a row
                // could keep the highlight from an earlier position.
                contentLayout.setBackgroundResource(0);
            }
            result = kotlin.Unit.INSTANCE;
        }
        // Fallback for a null station code: the entry's own name is shown, non-Korean languages
        // look up the English name by name and line, and the stop time is cleared.
        if (result == null) {
            ((TextView) itemBinding.stationName).setText(entity.getStationName());
            if (!kotlin.jvm.internal.Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                String stationName = entity.getStationName();
                // A null station name is passed to the lookup as "".
                StationEntity station = metroDao.findStationOnLine(stationName == null ? "" : stationName, entity.getLine());
                TextView nameView = (TextView) itemBinding.stationName;
                String englishName;
                if (station == null || (englishName = station.getEnglishName()) == null) {
                    englishName = "";
                }
                nameView.setText(englishName);
            }
            ((TextView) itemBinding.stopTime).setText("");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_list_stop_station_item, parent, false);
        // Tracks the view being checked, so the exception names the first missing child.
        int missingId = R.id.content_layout;
        RelativeLayout layout = (RelativeLayout) ViewUtils.findChildViewById(view, R.id.content_layout);
        if (layout != null) {
            missingId = R.id.station_name;
            TextView stationName = (TextView) ViewUtils.findChildViewById(view, R.id.station_name);
            if (stationName != null) {
                missingId = R.id.stop_time;
                TextView stopTime = (TextView) ViewUtils.findChildViewById(view, R.id.stop_time);
                if (stopTime != null) {
                    // The root must be a LinearLayout. The binding bundles the root and its three
                    // checked children.
                    com.dormeno.metro.databinding.LayoutListStopStationItemBinding itemBinding = new com.dormeno.metro.databinding.LayoutListStopStationItemBinding((LinearLayout) view, layout, stationName, stopTime);
                    return new StationTimeViewHolder2(metroDao, currentStation, itemBinding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * ListAdapter uses diffCallback to compute changes when a new list is submitted.
     */
    public StationTimeAdapter(MetroDao metroDao, StationTimeEntity currentStation, StationTimeDiffCallback diffCallback) {
        super(diffCallback);
        this.metroDao = metroDao;
        this.currentStation = currentStation;
    }
}
