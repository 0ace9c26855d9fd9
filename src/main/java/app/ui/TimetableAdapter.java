/*
 * Binds departure times to list rows. Each row shows the time as HH:MM, an optional express badge,
 * and the source and destination station names. When the default language is not Korean, station
 * names are looked up through MetroDao and replaced by their translated names, and the two Korean
 * express labels are swapped for a localized string. The row whose hour and minute match
 * selectedEntity gets a highlighted background. onCreateViewHolder passes the DAO, the selected
 * entity and the click callback into each StationTimeViewHolder, and onBindViewHolder reads them
 * back from the holder.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;

import java.util.Arrays;
import java.util.Locale;

import app.db.dao.MetroDao;
import app.store.ViewUtils;
import app.ui.listeners.ClickHandler;
import com.dormeno.metro.databinding.LayoutListTimetableToRouteItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TimetableAdapter extends ListAdapter<StationTimeEntity, RecyclerView.ViewHolder> {
	public final MetroDao stationRepository;
	/**
	 * The entry to highlight; when it is null, no row is highlighted.
	 */
	public final StationTimeEntity selectedEntity;
	public final Function2<View, StationTimeEntity, Unit> onItemClick;

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		StationTimeViewHolder holder = (StationTimeViewHolder) viewHolder;
		Object item = getItem(position);

		StationTimeEntity entity = (StationTimeEntity) item;

		String timeText = null;

		Context context = holder.itemView.getContext();
		LayoutListTimetableToRouteItemBinding stationTimeItemBinding = holder.binding;
		TextView timeView = stationTimeItemBinding.time;
		Object[] timeArgs = new Object[2];
		timeArgs[0] = entity.getHour();
		Integer minute = entity.getMinute();


		timeArgs[1] = minute;

		// Pads both fields to two digits, so hour 7 and minute 5 show as "07:05".
		String format = String.format("%02d:%02d", Arrays.copyOf(timeArgs, 2));
		timeText = format;

		timeView.setText(timeText);
		TextView itemView = stationTimeItemBinding.express;
		// Express rows show the badge with VISIBLE (0); other rows use GONE (8), so the badge
		// takes no space.
		if (entity.isExpress()) {
			itemView.setVisibility(0);
			itemView.setText(entity.getExpressSummary());

			String lang = Locale.getDefault().getDisplayLanguage();
			// Both display languages are rendered in the default locale, so they are equal only
			// when the device language is Korean.
			if (!Intrinsics.areEqual(lang, Locale.KOREA.getDisplayLanguage())) {
				// Only these two Korean summaries are replaced; any other summary text is shown
				// unchanged.
				if (Intrinsics.areEqual(entity.getExpressSummary(), "급행") || Intrinsics.areEqual(entity.getExpressSummary(), "특급")
				) {
					itemView.setText(context.getString(R.string.express_simple));
				}
			}
		} else {
			itemView.setVisibility(8);
		}


		TextView srcView = stationTimeItemBinding.srcStation;
		srcView.setText(entity.getSrcName());

		String srcLanguage = Locale.getDefault().getDisplayLanguage();
		if (!Intrinsics.areEqual(srcLanguage, Locale.KOREA.getDisplayLanguage())) {
			MetroDao metroDao = holder.metroDao;
			String srcName = entity.getSrcName();



			// A null source name is searched as an empty string; when no station matches, the name
			// already set stays.
			StationEntity stationEntity = metroDao.findStation(srcName == null ? "" : srcName, entity.getRegion());

			if (stationEntity != null) {
				srcView.setText(stationEntity.getTranslatedName());
			}
		}
		// The destination passes through subway_to_format both before and after translation, so
		// both texts follow the same pattern.
		String desText = context.getString(R.string.subway_to_format, entity.getDesName());
		TextView desView = stationTimeItemBinding.desStation;
		desView.setText(desText);
		String desLanguage = Locale.getDefault().getDisplayLanguage();
		if (!Intrinsics.areEqual(desLanguage, Locale.KOREA.getDisplayLanguage())) {
			MetroDao metroDao = holder.metroDao;
			String desName = entity.getDesName();
			StationEntity stationEntity2 =
				metroDao.findStation(desName == null ? "" : desName,
					entity.getRegion());

			if (stationEntity2 != null) {
				desView.setText(context.getString(R.string.subway_to_format, stationEntity2.getTranslatedName()));
			}
		}
		StationTimeEntity stationTime = holder.stationTime;


		// Only hour and minute are compared, so any entry sharing the selected time is
		// highlighted.
		boolean isEqual =
			stationTime != null && stationTime.getHour() == entity.getHour()
			&& stationTime.getMinute() == entity.getMinute();

		View contentLayout = stationTimeItemBinding.contentLayout;
		if (isEqual) {
			contentLayout.setBackgroundResource(R.drawable.shape_teal100_rect_r10);
		} else {
			// Resource 0 clears the background; recycled holders could otherwise keep the
			// highlight from an earlier row.
			contentLayout.setBackgroundResource(0);
		}
		// A new handler is set on each bind, so it holds the entity bound now and not one from a
		// recycled row.
		contentLayout
			.setOnClickListener((new ClickHandler(6, holder, entity)));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
		View inflate =
			LayoutInflater.from(parent.getContext())
				.inflate(R.layout.layout_list_timetable_to_route_item, parent, false);
		// Children are checked in the order content_layout, des_station, express, src_station,
		// time, and missingId tracks the current one so the exception names the first missing
		// view.
		int missingId = R.id.content_layout;
		LinearLayout contentLayout = (LinearLayout) ViewUtils.findChildViewById(inflate, missingId);
		if (contentLayout != null) {
			missingId = R.id.des_station;
			TextView desStationView = (TextView) ViewUtils.findChildViewById(inflate, missingId);
			if (desStationView != null) {
				missingId = R.id.express;
				TextView expressView = (TextView) ViewUtils.findChildViewById(inflate, missingId);
				if (expressView != null) {
					missingId = R.id.src_station;
					TextView srcStationView = (TextView) ViewUtils.findChildViewById(inflate, missingId);
					if (srcStationView != null) {
						missingId = R.id.time;
						TextView timeView = (TextView) ViewUtils.findChildViewById(inflate, missingId);
						if (timeView != null) {
							// The inflated root is cast to LinearLayout, so the item layout's root
							// must be a LinearLayout.
							LayoutListTimetableToRouteItemBinding stationTimeItemBinding =
								new LayoutListTimetableToRouteItemBinding((LinearLayout) inflate, contentLayout, desStationView,
									expressView, srcStationView, timeView);

							Function2<View, StationTimeEntity, Unit> onItemClick = this.onItemClick;
							MetroDao metroDao = this.stationRepository;
							StationTimeEntity stationTime = this.selectedEntity;
							return new StationTimeViewHolder(metroDao, stationTime,
								stationTimeItemBinding, onItemClick);

						}
					}
				}
			}
		}
		String resourceName = inflate.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public TimetableAdapter(MetroDao stationRepository, StationTimeEntity selectedEntity,
							TimetableDiffCallback diffCallback,
							Function2<View, StationTimeEntity, Unit> onItemClick) {
		super(diffCallback);
		this.stationRepository = stationRepository;
		this.selectedEntity = selectedEntity;
		this.onItemClick = onItemClick;
	}


}
