/*
 * Renders the observed list of timed routes into the route list layout, replacing any rows already
 * there. For each route it inflates a row with start and arrival times, the wait time, station and
 * transfer counts, and a special-route notice. The row also holds one read-only chip per route
 * sector, showing line colors, ride minutes and any express label. Each row and its left part are
 * tagged with the route's list index and given click listeners built from the fragment. A null
 * list leaves the layout untouched.
 */
package app.route2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.ui.route.RouteListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import com.dormeno.metro.databinding.RouteListBinding;
import com.dormeno.metro.databinding.LayoutRouteListItemBinding;
import logging.AppLog;
import app.metro.util.MetroLineUtils;
import app.route.RouteSector;
import app.route.RouteStop;
import app.route.TimedRoute;
import app.util.SpannedTextKt;
import com.dormeno.metro.databinding.ChipItemBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimedRouteRenderer extends Lambda implements Function1 {
    public final RouteListFragment routeListFragment;

    public TimedRouteRenderer(RouteListFragment routeListFragment) {
        super(1);
        this.routeListFragment = routeListFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ArrayList<TimedRoute> list = (ArrayList<TimedRoute>) p1;
        AppLog.logWriter.log("Observed TimedRouteList!");
        if (list != null) {
            RouteListBinding binding = routeListFragment.binding;
            // The binding must be set before rows are built; without it, an uninitialized property
            // exception is thrown instead of rendering.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clearing first keeps rows from piling up each time the list is observed again.
            binding.routeListLayout.removeAllViews();
            Iterator<TimedRoute> iterator = list.iterator();
            // The loop ends only through the return once the iterator is exhausted; an empty list
            // just leaves the layout cleared.
            while (true) {
                if (iterator.hasNext()) {
                    TimedRoute next = iterator.next();
                    // Start time comes from the first stop and arrival time from the last; a route
                    // without stops gets blank time fields.
                    RouteStop routeStart = CollectionsKt.firstOrNull(next.stops);
                    RouteStop routeEnd = CollectionsKt.lastOrNull(next.stops);
                    // Each route gets a freshly inflated row from the fragment's layout inflater,
                    // so nothing carries over between rows.
                    LayoutRouteListItemBinding transitStationBinding = LayoutRouteListItemBinding.inflate(routeListFragment.getLayoutInflater());
                    StationTimeEntity stationTimeEntity = routeStart != null ? routeStart.stationTime : null;
                    if (stationTimeEntity != null) {
                    	String concat = "format(format, *args)";
                    	// Zero-padded text, for example hour 7 and minute 5 give "07:05", followed
                    	// by the start label at 75% size.
                    	String formatStartTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{stationTimeEntity.getHour(), stationTimeEntity.getMinute()}, 2));
                        Intrinsics.checkNotNullExpressionValue(formatStartTime, concat);
                        String string = routeListFragment.getString(R.string.start);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.start)");
                        transitStationBinding.startTimeText.setText(SpannedTextKt.normal(new CharSequence[]{formatStartTime, " ", SpannedTextKt.relativeSize(0.75f, new CharSequence[]{string})}));
                    }
                    if (stationTimeEntity == null) {
                        transitStationBinding.startTimeText.setText("");
                    }
                    StationTimeEntity stationTimeEntity2 = routeEnd != null ? routeEnd.stationTime : null;
                    if (stationTimeEntity2 != null) {
                    	String concat2 = "format(format, *args)";
                    	String formatArrivalTime = String.format("%02d:%02d", Arrays.copyOf(new Object[]{stationTimeEntity2.getHour(), stationTimeEntity2.getMinute()}, 2));
                        Intrinsics.checkNotNullExpressionValue(formatArrivalTime, concat2);
                        String string2 = routeListFragment.getString(R.string.arrive);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.arrive)");
                        transitStationBinding.arriveTimeText.setText(SpannedTextKt.normal(new CharSequence[]{formatArrivalTime, " ", SpannedTextKt.relativeSize(0.75f, new CharSequence[]{string2})}));
                    }
                    if (stationTimeEntity2 == null) {
                        transitStationBinding.arriveTimeText.setText("");
                    }
                    // A null wait shows the end-of-service label in place of minutes; otherwise a
                    // wait of 4, for example, shows "4" and then the minute label at 80% size.
                    Integer waitMinute = next.waitMinutes;
                    String waitMin = waitMinute != null ? waitMinute.toString() : null;
                    if (waitMin == null) {
                    	String it = routeListFragment.getString(R.string.end_service);
                        Intrinsics.checkNotNullExpressionValue(it, "getString(R.string.end_service)");
                        transitStationBinding.waitText.setText(SpannedTextKt.normal(new CharSequence[]{SpannedTextKt.relativeSize(0.8f, new CharSequence[]{it})}));
                    } else {
                    	String it = routeListFragment.getString(R.string.minute);
                        Intrinsics.checkNotNullExpressionValue(it, "getString(R.string.minute)");
                        transitStationBinding.waitText.setText(SpannedTextKt.normal(new CharSequence[]{waitMin, SpannedTextKt.relativeSize(0.8f, new CharSequence[]{it})}));
                    }
                    // The counts are passed as strings into the format resources.
                    String allRouteText = routeListFragment.getString(R.string.all_route_station, String.valueOf(next.allRouteCount));
                    transitStationBinding.allRouteText.setText(allRouteText);
                    String transferText = routeListFragment.getString(R.string.transfer_route_station, String.valueOf(next.transferCount));
                    transitStationBinding.transferText.setText(transferText);
                    ChipGroup chipGroup = (ChipGroup) transitStationBinding.chipGroup;
                    chipGroup.removeAllViews();
                    AppLog.logWriter.log(next.sectors.toString());
                    ArrayList<RouteSector> sectors = next.sectors;
                    boolean specialAlert = false;
                    // One chip per sector; chips are disabled and not clickable, so they only
                    // display information.
                    for (RouteSector rs : sectors) {
                        Chip chip = (Chip) ChipItemBinding.inflate(routeListFragment.getLayoutInflater()).chip;
                        // Background, text and icon colors all come from the sector's line code
                        // through MetroLineUtils, and the same code later supplies the line name.
                        chip.setChipBackgroundColor(ContextCompat.getColorStateList(routeListFragment.requireContext(), MetroLineUtils.getActiveLineSelectorColor(rs.lineCode)));
                        Context context = routeListFragment.requireContext();
                        String lineCode = rs.lineCode;
                        chip.setTextColor(ContextCompat.getColor(context, MetroLineUtils.getLineColor(lineCode)));
                        chip.setChipIconTint(ContextCompat.getColorStateList(routeListFragment.requireContext(), MetroLineUtils.getLineIconColor(lineCode)));
                        chip.setEnabled(false);
                        chip.setClickable(false);
                        String diffText = null;
                        // A ride time needs all four of start hour, start minute, end hour and end
                        // minute; if any of them is null, diffText stays null.
                        Number numberSH = rs.startHour;
                        if (numberSH != null) {
                            int startHour = numberSH.intValue();
                            Number numberSM = rs.startMinute;
                            if (numberSM != null) {
                                int startMin = numberSM.intValue();
                                Number numberEH = rs.endHour;
                                if (numberEH != null) {
                                    int endHour = numberEH.intValue();
                                    Number numberEM = rs.endMinute;
                                    if (numberEM != null) {
                                        int endMin = numberEM.intValue();
                                        // Minutes since midnight are subtracted: 8:10 to 8:35
                                        // gives 515 - 490 = 25, shown as "25" plus the minute
                                        // label. A sector crossing midnight, such as 23:50 to
                                        // 00:10, gives 10 - 1430 = -1420 and shows the error text
                                        // instead.
                                        int diff = endHour * 60 + endMin - (startHour * 60 + startMin);
                                        if (diff >= 0) {
                                            diffText = String.valueOf(diff) + routeListFragment.getString(R.string.minute);
                                        } else {
                                            diffText = routeListFragment.getString(R.string.error_occurred);
                                        }
                                    }
                                }
                            }
                        }
                        ArrayList<RouteStop> stops = rs.stops;
                        RouteStop routeFirst = CollectionsKt.firstOrNull(stops);
                        // The express summary of the sector's first stop, with a leading space
                        // when present, becomes a red suffix on the chip; it is empty when the
                        // stop, its time or its summary is missing.
                        String expressStateText = (routeFirst == null || routeFirst.stationTime == null || routeFirst.stationTime.getExpressSummary() == null) ? "" : routeFirst.stationTime.getExpressSummary();
                        String varCText = (expressStateText.length() > 0) ? " ".concat(expressStateText) : expressStateText;
                        // Outside Korean locales, Korean express labels are replaced by the localized one
                        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                        	RouteStop expressStop = CollectionsKt.firstOrNull(stops);
                        boolean isStopExpress;
                        if (expressStop != null && expressStop.stationTime != null) {
                        	isStopExpress = expressStop.stationTime.isExpress();
                        } else {
                        	isStopExpress = false;
                        }

                        // Replacement also requires the first stop's time to be flagged express
                        // and the suffix to be exactly one of the two Korean labels with its
                        // leading space. The locale test compares language display names, so any
                        // default language other than Korean qualifies.
                        if (isStopExpress && (Intrinsics.areEqual(varCText, " 급행") || Intrinsics.areEqual(varCText, " 특급"))) {
                                varCText = " " + routeListFragment.getString(R.string.express_simple);
                            }
                        }
                        // Without a ride time, the chip shows the end-of-service label in its
                        // place. Either way, the bold chip text is the line name, a space, the
                        // time or label, and then the express suffix at 90% size.
                        if(diffText == null || diffText.length() == 0) {
                            String colorText = routeListFragment.getString(R.string.end_service);
                            Intrinsics.checkNotNullExpressionValue(colorText, "getString(R.string.end_service)");
                            chip.setText(SpannedTextKt.bold(new CharSequence[]{MetroLineUtils.getMediumLineName(routeListFragment.requireContext(), lineCode), " ", colorText, SpannedTextKt.relativeSize(0.9f, new CharSequence[]{SpannedTextKt.colored(ContextCompat.getColor(routeListFragment.requireContext(), R.color.colorRed500), varCText)})}));
                        } else {
                            chip.setText(SpannedTextKt.bold(new CharSequence[]{MetroLineUtils.getMediumLineName(routeListFragment.requireContext(), lineCode), " ", diffText, SpannedTextKt.relativeSize(0.9f, new CharSequence[]{SpannedTextKt.colored(ContextCompat.getColor(routeListFragment.requireContext(), R.color.colorRed500), varCText)})}));
                        }
                        chipGroup.addView(chip);
                        // A special alert on the first stop of any sector marks the whole route as
                        // special.
                        RouteStop routeSpecial = CollectionsKt.firstOrNull(stops);
                        if ((routeSpecial != null) && (routeSpecial.alertState != null) && routeSpecial.alertState.special) {
                            specialAlert = true;
                        }
                    }
                    boolean specialRoute = specialAlert;
                    TextView textView = transitStationBinding.routeSpecialSummary;
                    Intrinsics.checkNotNullExpressionValue(textView, "itemBinding.routeSpecialSummary");
                    // The notice is hidden, not left empty, when no sector is special.
                    textView.setVisibility((specialRoute) ? View.VISIBLE : View.GONE);
                    if (specialRoute) {
                        textView.setText(routeListFragment.getString(R.string.express_special_route));
                    }

					// The tag is the route's position from indexOf, which returns the first entry
					// equal to this route. The left part and the whole row each get a click
					// listener built with the fragment and 1.
					Integer leftTag = Integer.valueOf(list.indexOf(next));
					View leftItem = transitStationBinding.leftItem;
					leftItem.setTag(leftTag);
					leftItem.setOnClickListener(new RouteListClick(routeListFragment, 1));

					Integer rootTag = Integer.valueOf(list.indexOf(next));
					View rootItem = transitStationBinding.getRoot();
					rootItem.setTag(rootTag);
					rootItem.setOnClickListener(new RouteListPickerClick(routeListFragment, 1));

					// The binding is read again before the row is added, with the same
					// uninitialized-property check as before the loop.
					RouteListBinding routeListBinding = routeListFragment.binding;
					if (routeListBinding == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					} else {
						routeListBinding.routeListLayout.addView(transitStationBinding.getRoot());
					}
                } else {
                    return Unit.INSTANCE;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
