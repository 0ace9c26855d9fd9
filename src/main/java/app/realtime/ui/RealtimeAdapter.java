/*
 * Feeds a RecyclerView with one row per station of a subway line, built from the list of
 * RealtimeItem values submitted to it. onCreateViewHolder inflates the row layout, looks up every
 * required child view and wraps them in a binding held by a RealtimeViewHolder, which also carries
 * the DAO, the current station and the click callback. onBindViewHolder fills a row from its own
 * item, the item just above it, the shared train positions and the single arrival record. The
 * positions and arrival record are read from the adapter's public fields at bind time. Row
 * identity and change detection come from the diff callback passed to the constructor.
 */
package app.realtime.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData;
import com.dormeno.metro.data.net.dto.RealtimeSubwayPositionData;
import com.dormeno.metro.ui.realtime.RealtimeArrivalBuilder;
import com.dormeno.metro.ui.realtime.RealtimeViewHolder;

import app.db.dao.MetroDao;
import com.dormeno.metro.databinding.LayoutListRealtimeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holders are typed as the generic ViewHolder but cast to RealtimeViewHolder on bind, so every
 * holder must come from this adapter's onCreateViewHolder.
 */
public final class RealtimeAdapter extends ListAdapter<RealtimeItem, RecyclerView.ViewHolder> {
    public final MetroDao favorites;
    public final StationEntity station;
    /**
     * Train positions shared by all rows; null is treated as an empty list on bind. Assigning this
     * field does not rebind rows by itself, so new values appear only when a row is next bound.
     */
    public List<RealtimeSubwayPositionData> positions;
    /**
     * Arrival times for the one row whose index equals its position field; null hides the arrival
     * block on every row.
     */
    public ArrivalRecord arrivals;
    public String lineName;
    /**
     * Receives the clicked view, the row index and the item; it goes to every holder and to the
     * per-row click listener.
     */
    public final Function3<View, Integer, RealtimeItem, Unit> onItemClick;

    public RealtimeAdapter(MetroDao favorites,
                    StationEntity station,
                    Function3<View, Integer, RealtimeItem, Unit> onItemClick,
                    RealtimeDiffCallback diffCallback){
        super(diffCallback);
        this.favorites = favorites;
        this.station = station;
        this.onItemClick = onItemClick;
    }

    /** Shows the rows of a newly chosen line. */
    public void setItems(List<RealtimeItem> items) {
        // submitList diffs the new list against the current one with the callback from the
        // constructor, so only rows that the callback reports as changed are rebound.
        submitList(items);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_list_realtime, parent, false);

        // 필수 child view 바인딩, 없으면 해당 id로 예외 처리
        int id;
        // Each lookup stores its id before the null test, so a break out of this block leaves id
        // naming the first missing child. A full pass returns from inside the block, so the throw
        // below runs only when a child is missing.
        missingId: {
            id = R.id.arrival_layout;
            LinearLayout arrivalLayout = ViewBindings.findChildViewById(view, id);
            if(arrivalLayout == null) break missingId;

            id = R.id.branch_layout;
            LinearLayout branchLayout = ViewBindings.findChildViewById(view, id);
            if(branchLayout == null) break missingId;

            id = R.id.branch_name;
            TextView branchName = ViewBindings.findChildViewById(view, id);
            if(branchName == null) break missingId;

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if(contentLayout == null) break missingId;

            id = R.id.content_position_layout;
            LinearLayout contentPositionLayout = ViewBindings.findChildViewById(view, id);
            if(contentPositionLayout == null) break missingId;

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, id);
            if(divider == null) break missingId;

            id = R.id.down_position_icon;
            ImageView downPositionIcon = ViewBindings.findChildViewById(view, id);
            if(downPositionIcon == null) break missingId;

            id = R.id.down_position_layout;
            LinearLayout downPositionLayout = ViewBindings.findChildViewById(view, id);
            if(downPositionLayout == null) break missingId;

            id = R.id.down_time_1;
            TextView downTime1 = ViewBindings.findChildViewById(view, id);
            if(downTime1 == null) break missingId;

            id = R.id.down_time_1_summary;
            TextView downTime1Summary = ViewBindings.findChildViewById(view, id);
            if(downTime1Summary == null) break missingId;

            id = R.id.down_time_2;
            TextView downTime2 = ViewBindings.findChildViewById(view, id);
            if(downTime2 == null) break missingId;

            id = R.id.down_time_2_summary;
            TextView downTime2Summary = ViewBindings.findChildViewById(view, id);
            if(downTime2Summary == null) break missingId;

            id = R.id.station_name;
            TextView stationName = ViewBindings.findChildViewById(view, id);
            if(stationName == null) break missingId;

            id = R.id.sub_station_name;
            TextView subStationName = ViewBindings.findChildViewById(view, id);
            if(subStationName == null) break missingId;

            id = R.id.up_position_icon;
            ImageView upPositionIcon = ViewBindings.findChildViewById(view, id);
            if(upPositionIcon == null) break missingId;

            id = R.id.up_position_layout;
            LinearLayout upPositionLayout = ViewBindings.findChildViewById(view, id);
            if(upPositionLayout == null) break missingId;

            id = R.id.up_time_1;
            TextView upTime1 = ViewBindings.findChildViewById(view, id);
            if(upTime1 == null) break missingId;

            id = R.id.up_time_1_summary;
            TextView upTime1Summary = ViewBindings.findChildViewById(view, id);
            if(upTime1Summary == null) break missingId;

            id = R.id.up_time_2;
            TextView upTime2 = ViewBindings.findChildViewById(view, id);
            if(upTime2 == null) break missingId;

            id = R.id.up_time_2_summary;
            TextView upTime2Summary = ViewBindings.findChildViewById(view, id);
            if(upTime2Summary == null) break missingId;

            // The inflated root is cast to LinearLayout, so the row layout's top element must be
            // one.
            LayoutListRealtimeBinding binding = new LayoutListRealtimeBinding((LinearLayout) view, arrivalLayout, branchLayout,
                    branchName, contentLayout, contentPositionLayout, divider, downPositionIcon,
                    downPositionLayout, downTime1, downTime1Summary, downTime2, downTime2Summary,
                    stationName, subStationName, upPositionIcon, upPositionLayout, upTime1,
                    upTime1Summary, upTime2, upTime2Summary);
            return new RealtimeViewHolder(
                    this.favorites,
                    this.station,
                    binding,
                    this.onItemClick);
        }
        // getResourceName turns the missing id into its resource name, which makes the exception
        // message readable.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RealtimeItem prevData = null;
        // Row 0 has no row above it, so prevData stays null and that row never gets a branch
        // header.
        if(position > 0)
            prevData = getItem(position - 1);

        RealtimeViewHolder castHolder = (RealtimeViewHolder) holder;
        RealtimeItem realtimeData = this.getItem(position);
        List<RealtimeSubwayPositionData> positions = this.positions;
        // A null positions field is replaced with an empty list, so the builder calls below always
        // receive a list.
        if(positions == null)
            positions = Collections.emptyList();
        ArrivalRecord arrivals = this.arrivals;
        Context context = castHolder.itemView.getContext();

        String branchName = "";
        // A header appears only where the subtitle changes from the row above. For example,
        // subtitles A, A, B give row 1 no header, and row 2 a header built from B.
        if(prevData != null) {
            branchName = realtimeData.subtitle;
            if(Objects.equals(prevData.subtitle, realtimeData.subtitle)) {
                branchName = "";
            }
        }

        // item divider visible처리
        castHolder.itemBinding.divider.setVisibility(position != 0 ? View.VISIBLE : View.GONE);

        // branch name layout visible처리
        if(branchName.length() > 0) {
            // A header row hides its divider, even though the step above shows the divider on
            // every row after the first.
            castHolder.itemBinding.divider.setVisibility(View.GONE);
            castHolder.itemBinding.branchLayout.setVisibility(View.VISIBLE);
            String toBranchName = context.getString(R.string.subway_to_format, branchName);
            castHolder.itemBinding.branchName.setText(toBranchName);
        } else {
            // Rows with no header hide the branch layout, so a recycled holder does not keep a
            // header from an earlier bind.
            castHolder.itemBinding.branchLayout.setVisibility(View.GONE);
        }

        // station info. 설정
        castHolder.itemBinding.stationName.setText(realtimeData.title);
        // The sub name is hidden first so that a recycled row does not keep another station's
        // text; it is shown again only when a local entry is found.
        castHolder.itemBinding.subStationName.setVisibility(View.GONE);
        // This branch runs only when the device's default display language differs from Korean's.
        // In that case, the DAO lookup by title supplies the sub name.
        if(!Objects.equals(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            StationEntity localStation = castHolder.metroDao.findStationByName(realtimeData.title, "Se");
            if(localStation != null) {
                castHolder.itemBinding.subStationName.setVisibility(View.VISIBLE);
                castHolder.itemBinding.subStationName.setText(localStation.getSubName());
            }
        }

        // 현재 역 하이라이트 처리
        if(Objects.equals(castHolder.station != null ? castHolder.station.getStationName() : null, realtimeData.title)) {
            // Highlights the row whose title equals the holder's station name. A null station
            // compares as null, so it matches only a null title.
            castHolder.itemBinding.contentLayout.setBackgroundResource(R.drawable.shape_teal100_rect_r10);
        } else {
            // Resource 0 clears the background, so a recycled row loses any earlier highlight.
            castHolder.itemBinding.contentLayout.setBackgroundResource(0);
        }

        // positions position layout 설정
        // 하향열차 위치정보
        castHolder.itemBinding.downPositionLayout.removeAllViews();
        // The layout was emptied just above because holders are reused; without that step,
        // position lines from earlier binds would pile up. Here the builder is given "1" for the
        // down side, as the comment above labels it, and each returned line becomes one inflated
        // TextView.
        List<CharSequence> downArrivalPositions = RealtimeArrivalBuilder.buildArrivalList(
                context,
                realtimeData,
                positions,
                "1").lines;
        // With no lines, only the icon is hidden; the layout stays empty after the clearing step.
        if(downArrivalPositions.isEmpty()) {
            castHolder.itemBinding.downPositionIcon.setVisibility(View.GONE);
        } else {
            castHolder.itemBinding.downPositionIcon.setVisibility(View.VISIBLE);
            for(CharSequence arrival : downArrivalPositions) {
                // Each line is inflated with no parent and cast straight to TextView, so the item
                // layout's root must be a TextView.
                View view = LayoutInflater.from(context).inflate(
                        R.layout.layout_list_realtime_arrival_left_item, null, false);
                if(view == null)
                    throw new NullPointerException("rootView");
                TextView text = (TextView) view;
                text.setText(arrival);
                castHolder.itemBinding.downPositionLayout.addView(text);
            }
        }

        // 상향열차 위치정보
        castHolder.itemBinding.upPositionLayout.removeAllViews();
        // The same steps as the down side, with "0" for the up side and the right-side item
        // layout.
        List<CharSequence> upArrivalPositions = RealtimeArrivalBuilder.buildArrivalList(
                context,
                realtimeData,
                positions,
                "0").lines;
        if(upArrivalPositions.isEmpty()) {
            castHolder.itemBinding.upPositionIcon.setVisibility(View.GONE);
        } else {
            castHolder.itemBinding.upPositionIcon.setVisibility(View.VISIBLE);
            for(CharSequence arrival : upArrivalPositions) {
                View view = LayoutInflater.from(context).inflate(
                        R.layout.layout_list_realtime_arrival_right_item, null, false);
                if(view == null)
                    throw new NullPointerException("rootView");
                TextView text = (TextView) view;
                text.setText(arrival);
                castHolder.itemBinding.upPositionLayout.addView(text);
            }
        }

        // arrivals 1/2 설정
        // 1번째 도착정보
        // 하행도착정보 1
        if(arrivals != null && arrivals.position == position) {
            // Only the row at arrivals.position shows arrival times. Every other row hides the
            // block, and so does every row when arrivals is null.
            castHolder.itemBinding.arrivalLayout.setVisibility(View.VISIBLE);
            // A null or empty list clears both texts instead of leaving a recycled row's old
            // values. Otherwise the first entry of the list fills the first time and its summary.
            if (arrivals.arrivalData.downRealtimeList == null || arrivals.arrivalData.downRealtimeList.isEmpty()) {
                castHolder.itemBinding.downTime1.setText("");
                castHolder.itemBinding.downTime1Summary.setText("");
            } else {
                RealtimeSeoulSubwayData subwayData = arrivals.arrivalData.downRealtimeList.get(0);
                RealtimeViewHolder.bindArrival(context, subwayData, castHolder.itemBinding.downTime1, castHolder.itemBinding.downTime1Summary);
            }

            // 상행도착정보 1
            if (arrivals.arrivalData.upRealtimeList == null || arrivals.arrivalData.upRealtimeList.isEmpty()) {
                castHolder.itemBinding.upTime1.setText("");
                castHolder.itemBinding.upTime1Summary.setText("");
            } else {
                // The up side's first entry fills the first up pair in the same way as the down
                // side.
                RealtimeSeoulSubwayData subwayData = arrivals.arrivalData.upRealtimeList.get(0);
                RealtimeViewHolder.bindArrival(context, subwayData, castHolder.itemBinding.upTime1, castHolder.itemBinding.upTime1Summary);
            }

            // 2번째 도착정보
            // 하행도착정보 2
            if (arrivals.arrivalData.downRealtimeList != null && arrivals.arrivalData.downRealtimeList.size() > 1) {
                // The second pair needs at least two entries. With only one entry, or a null list,
                // both texts are cleared.
                RealtimeSeoulSubwayData subwayData = arrivals.arrivalData.downRealtimeList.get(1);
                RealtimeViewHolder.bindArrival(context, subwayData, castHolder.itemBinding.downTime2, castHolder.itemBinding.downTime2Summary);
            } else {
                castHolder.itemBinding.downTime2.setText("");
                castHolder.itemBinding.downTime2Summary.setText("");
            }

            // 상행도착정보 2
            if (arrivals.arrivalData.upRealtimeList != null && arrivals.arrivalData.upRealtimeList.size() > 1) {
                RealtimeSeoulSubwayData subwayData = arrivals.arrivalData.upRealtimeList.get(1);
                RealtimeViewHolder.bindArrival(context, subwayData, castHolder.itemBinding.upTime2, castHolder.itemBinding.upTime2Summary);
            } else {
                castHolder.itemBinding.upTime2.setText("");
                castHolder.itemBinding.upTime2Summary.setText("");
            }
        } else {
            // Hiding the whole block is enough here, because its texts are rewritten whenever it
            // is shown again.
            castHolder.itemBinding.arrivalLayout.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind and captures this row's index and item. A click
        // therefore reports the values from the row's latest bind.
        castHolder.itemBinding.contentPositionLayout.setOnClickListener(new ItemClickListener(castHolder, position, realtimeData));
    }
}
