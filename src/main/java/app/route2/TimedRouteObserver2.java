/*
 * Renders a TimedRoute into the route fragment's bottom sheet each time invoke receives one; a
 * null argument leaves the sheet untouched. The summary part sets the start and arrival times from
 * the first and last stops, the total minutes, the station and transfer counts, the day-type
 * label, a special-route notice and the sheet's click listeners. The second part clears
 * routeLineLayout and inflates one line item per RouteSector, filling line chips, station names,
 * departure and arrival times, alert messages, intermediate station rows and a walk row. Some rows
 * query the fragment's MetroDao for a next departure or a station's foreign name. Every view write
 * goes through fragment.binding, which must already be set when a route arrives.
 */
package app.route2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.ui.route.RouteInfoFragment;

import com.dormeno.metro.databinding.BottomSheetBinding;
import com.dormeno.metro.databinding.SubItemBinding;
import app.db.dao.MetroDao;
import logging.AppLog;
import app.metro.util.MetroLineUtils;
import app.route.StationPayload;
import app.route.RouteAlert;
import app.route.RouteSector;
import app.route.RouteStop;
import app.route.TimedRoute;
import app.store.ViewUtils;
import app.ui.action.ClickHandler;
import app.util.DrawableTintKt;
import app.util.SpannedTextKt;
import com.dormeno.metro.databinding.FragmentRouteInfoBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

/**
 * A one-argument Kotlin function whose only state is the fragment it draws into. Each call
 * rebuilds the whole sheet from its argument: texts are overwritten, listeners are replaced and
 * routeLineLayout is emptied before new items are added. Calling it twice with the same route
 * gives the same views, apart from whatever the DAO lookups return at that moment.
 */
public final class TimedRouteObserver2 extends Lambda implements Function1 {
    /**
     * The fragment that supplies the binding, string resources, layout inflater, context, view
     * model and DAO for every step. It is read on each call. No other state is kept between calls,
     * so everything shown comes from the current route and the fragment's current view model.
     */
    public final RouteInfoFragment fragment;

    /**
     * Takes the route as a plain Object because of the Function1 signature and always returns
     * Unit.INSTANCE. The only exits are the normal return, the early return for null, and the
     * exceptions thrown when binding is unset or a line-item view is missing.
     */
    @Override
    public final Object invoke(Object obj) {
        // The cast is unchecked. An argument that is neither null nor a TimedRoute throws
        // ClassCastException before anything is logged.
        TimedRoute timedRoute = (TimedRoute) obj;
        AppLog.logger.log("Observe viewModel.timedRoute!");
        // A null route returns before any view is touched, so the sheet keeps showing the previous
        // route's texts and line items instead of being cleared.
        if (timedRoute == null) {
            return Unit.INSTANCE;
        }
        int defaultIndex = RouteInfoFragment.defaultIndex;
        RouteInfoFragment routeInfoFragment = this.fragment;
        // getClass() throws NullPointerException if fragment is null, so a missing fragment fails
        // here rather than partway through the view writes.
        routeInfoFragment.getClass();
        ArrayList<RouteStop> arrayList = timedRoute.stops;
        // firstOrNull and lastOrNull return null for an empty stops list. For a one-stop route
        // both name the same stop, so the start and arrival times then show the same clock value.
        RouteStop first = CollectionsKt.firstOrNull(arrayList);
        RouteStop last = CollectionsKt.lastOrNull(arrayList);
        // unit stays null unless the start text is written below. A null value then triggers the
        // clearing branch, which covers both an empty stops list and a first stop without a time.
        Unit unit = null;
        if (first != null && first.time != null) {
            StationTimeEntity stationTimeEntity = first.time;
            CharSequence[] charSequenceArr = new CharSequence[3];
            // Pads hour and minute to two digits each, so hour 7 and minute 5 give "07:05" and
            // hour 23 and minute 40 give "23:40". Arrays.copyOf with the same length only copies
            // the two boxed values into a fresh argument array.
            String format = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(stationTimeEntity.getHour()), Integer.valueOf(stationTimeEntity.getMinute())}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            charSequenceArr[0] = format;
            charSequenceArr[1] = " ";
            CharSequence[] charSequenceArr2 = new CharSequence[1];
            String startLabel = routeInfoFragment.getString(R.string.start);
            Intrinsics.checkNotNullExpressionValue(startLabel, "getString(R.string.start)");
            charSequenceArr2[0] = startLabel;
            // Only the start label is passed through relativeSize with 0.75f. The concatenated
            // text is the time, a space and the label, for example "07:05 " followed by the
            // smaller label.
            charSequenceArr[2] = SpannedTextKt.relativeSize(0.75f, charSequenceArr2);
            SpannableStringBuilder startText = SpannedTextKt.concat(charSequenceArr);
            FragmentRouteInfoBinding mutationBatchEntry = routeInfoFragment.binding;
            // If binding is null, throwUninitializedPropertyAccessException throws an
            // UninitializedPropertyAccessException naming binding, so no write can reach a missing
            // binding. The throw null after it is never reached; it only ends the branch so Java's
            // flow analysis accepts the code. The same guard comes before every later binding
            // access.
            if (mutationBatchEntry == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomSheetBinding) mutationBatchEntry.bottomSheetLayout).startTime.setText(startText);
            unit = Unit.INSTANCE;
        }

        // Clears startTime when no timed first stop exists. Without this, the previous route's
        // start time would stay visible next to this route's other values.
        if (unit == null) {
            FragmentRouteInfoBinding mutationBatchEntry2 = routeInfoFragment.binding;
            if (mutationBatchEntry2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomSheetBinding) mutationBatchEntry2.bottomSheetLayout).startTime.setText("");
        }
        Unit unit2 = null;
        // Mirrors the start-time block on the last stop, using the arrive label at the same 0.75f
        // scale. A last stop without a time clears arriveTime in the block that follows.
        if (last != null && last.time != null) {
            StationTimeEntity stationTimeEntity2 = last.time;
            CharSequence[] charSequenceArr3 = new CharSequence[3];
            String format2 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(stationTimeEntity2.getHour()), Integer.valueOf(stationTimeEntity2.getMinute())}, 2));
            Intrinsics.checkNotNullExpressionValue(format2, "format(format, *args)");
            charSequenceArr3[0] = format2;
            charSequenceArr3[1] = " ";
            CharSequence[] charSequenceArr4 = new CharSequence[1];
            String arriveLabel = routeInfoFragment.getString(R.string.arrive);
            Intrinsics.checkNotNullExpressionValue(arriveLabel, "getString(R.string.arrive)");
            charSequenceArr4[0] = arriveLabel;
            charSequenceArr3[2] = SpannedTextKt.relativeSize(0.75f, charSequenceArr4);
            SpannableStringBuilder arriveText = SpannedTextKt.concat(charSequenceArr3);
            FragmentRouteInfoBinding mutationBatchEntry3 = routeInfoFragment.binding;
            if (mutationBatchEntry3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomSheetBinding) mutationBatchEntry3.bottomSheetLayout).arrivalTime.setText(arriveText);
            unit2 = Unit.INSTANCE;
        }

        // Clears arriveTime for an empty route or an untimed last stop, for the same reason
        // startTime is cleared above.
        if (unit2 == null) {
            FragmentRouteInfoBinding mutationBatchEntry4 = routeInfoFragment.binding;
            if (mutationBatchEntry4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomSheetBinding) mutationBatchEntry4.bottomSheetLayout).arrivalTime.setText("");
        }
        // A null endMinute shows only the end_service text at 0.8 scale with no number. Otherwise
        // the minutes come first, so 42 gives "42" followed by the minute label at 0.8 scale.
        Integer endMinute = timedRoute.endMinute;
        SpannableStringBuilder totalTimeText = endMinute == null ? SpannedTextKt.concat(SpannedTextKt.relativeSize(0.8f, routeInfoFragment.getString(R.string.end_service))) : SpannedTextKt.concat(endMinute.toString(), SpannedTextKt.relativeSize(0.8f, routeInfoFragment.getString(R.string.minute)));

        FragmentRouteInfoBinding mutationBatchEntry5 = routeInfoFragment.binding;
        if (mutationBatchEntry5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomSheetBinding) mutationBatchEntry5.bottomSheetLayout).takenTime.setText(totalTimeText);
        // routeAllStation shows stationCount through the all_route_station format string. The
        // count is passed as a String, so the format string receives text rather than an int.
        FragmentRouteInfoBinding mutationBatchEntry6 = routeInfoFragment.binding;
        if (mutationBatchEntry6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomSheetBinding) mutationBatchEntry6.bottomSheetLayout).passStationCnt.setText(routeInfoFragment.getString(R.string.all_route_station, String.valueOf(timedRoute.stationCount)));
        // transferStation is filled the same way from transferCount through
        // transfer_route_station, again passed as a String.
        FragmentRouteInfoBinding mutationBatchEntry7 = routeInfoFragment.binding;
        if (mutationBatchEntry7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomSheetBinding) mutationBatchEntry7.bottomSheetLayout).transferStationCnt.setText(routeInfoFragment.getString(R.string.transfer_route_station, String.valueOf(timedRoute.transferCount)));
        // 1 = weekday, 2 = saturday, 3 = sunday
        int dayType = routeInfoFragment.getViewModel().dayType;
        // Only 1, 2 and 3 produce a label. Any other dayType writes nothing, so the dayType view
        // keeps the text it had from the layout or an earlier call. Each case builds the day name,
        // a space and current_subway at 0.9 scale, a larger factor than the 0.75 used for the time
        // labels.
        if (dayType != 1) {
            if (dayType != 2) {
                if (dayType == 3) {
                    // The case for dayType 3 uses the sunday string with the same three-part
                    // layout as the other two cases.
                    FragmentRouteInfoBinding mutationBatchEntry8 = routeInfoFragment.binding;
                    if (mutationBatchEntry8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = ((BottomSheetBinding) mutationBatchEntry8.bottomSheetLayout).curTimeBtn;
                    CharSequence[] charSequenceArr5 = new CharSequence[3];
                    String sundayLabel = routeInfoFragment.getString(R.string.sunday);
                    Intrinsics.checkNotNullExpressionValue(sundayLabel, "getString(R.string.sunday)");
                    charSequenceArr5[0] = sundayLabel;
                    charSequenceArr5[1] = " ";
                    CharSequence[] charSequenceArr6 = new CharSequence[1];
                    String currentSubwayLabel = routeInfoFragment.getString(R.string.current_subway);
                    Intrinsics.checkNotNullExpressionValue(currentSubwayLabel, "getString(R.string.current_subway)");
                    charSequenceArr6[0] = currentSubwayLabel;
                    charSequenceArr5[2] = SpannedTextKt.relativeSize(0.9f, charSequenceArr6);
                    SpannableStringBuilder dayTypeText = SpannedTextKt.concat(charSequenceArr5);
                    textView.setText(dayTypeText);
                }
            } else {
                // The case for dayType 2 differs from the others only in the day string it reads.
                FragmentRouteInfoBinding mutationBatchEntry9 = routeInfoFragment.binding;
                if (mutationBatchEntry9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = ((BottomSheetBinding) mutationBatchEntry9.bottomSheetLayout).curTimeBtn;
                CharSequence[] charSequenceArr7 = new CharSequence[3];
                String saturdayLabel = routeInfoFragment.getString(R.string.saturday);
                Intrinsics.checkNotNullExpressionValue(saturdayLabel, "getString(R.string.saturday)");
                charSequenceArr7[0] = saturdayLabel;
                charSequenceArr7[1] = " ";
                CharSequence[] charSequenceArr8 = new CharSequence[1];
                String currentSubwayLabel = routeInfoFragment.getString(R.string.current_subway);
                Intrinsics.checkNotNullExpressionValue(currentSubwayLabel, "getString(R.string.current_subway)");
                charSequenceArr8[0] = currentSubwayLabel;
                charSequenceArr7[2] = SpannedTextKt.relativeSize(0.9f, charSequenceArr8);
                SpannableStringBuilder dayTypeText = SpannedTextKt.concat(charSequenceArr7);
                textView2.setText(dayTypeText);
            }
        } else {
            // Reached only when dayType equals 1. The weekday string fills the first part.
            FragmentRouteInfoBinding mutationBatchEntry10 = routeInfoFragment.binding;
            if (mutationBatchEntry10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = ((BottomSheetBinding) mutationBatchEntry10.bottomSheetLayout).curTimeBtn;
            CharSequence[] charSequenceArr9 = new CharSequence[3];
            String weekdayLabel = routeInfoFragment.getString(R.string.weekday);
            Intrinsics.checkNotNullExpressionValue(weekdayLabel, "getString(R.string.weekday)");
            charSequenceArr9[0] = weekdayLabel;
            charSequenceArr9[1] = " ";
            CharSequence[] charSequenceArr10 = new CharSequence[1];
            String currentSubwayLabel = routeInfoFragment.getString(R.string.current_subway);
            Intrinsics.checkNotNullExpressionValue(currentSubwayLabel, "getString(R.string.current_subway)");
            charSequenceArr10[0] = currentSubwayLabel;
            charSequenceArr9[2] = SpannedTextKt.relativeSize(0.9f, charSequenceArr10);
            SpannableStringBuilder dayTypeText = SpannedTextKt.concat(charSequenceArr9);
            textView3.setText(dayTypeText);
        }
        // Listeners are reattached on every call, replacing the previous ones. The dayType text
        // and dayTypeButton both get RouteInfoClickListener2, with 0 and 1 respectively.
        // RouteInfoClickListener is built with 1 for routeButton, 2 for arrivalButton and 0 for
        // each sector's start-time button, so the integer selects which behavior of a shared
        // listener class applies.
        FragmentRouteInfoBinding mutationBatchEntry11 = routeInfoFragment.binding;
        if (mutationBatchEntry11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomSheetBinding) mutationBatchEntry11.bottomSheetLayout).curTimeBtn.setOnClickListener(new RouteInfoClickListener2(routeInfoFragment, 0));
        FragmentRouteInfoBinding mutationBatchEntry12 = routeInfoFragment.binding;
        if (mutationBatchEntry12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomSheetBinding) mutationBatchEntry12.bottomSheetLayout).preTimeBtn.setOnClickListener(new RouteInfoClickListener(routeInfoFragment, 1));
        FragmentRouteInfoBinding mutationBatchEntry13 = routeInfoFragment.binding;
        if (mutationBatchEntry13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A new detail-button listener is made for each route and takes the fragment and the
        // integer shown. Nothing here depends on the route itself.
        ClickHandler routeDetailDialogClickListener = new ClickHandler(routeInfoFragment, 14);
        ((BottomSheetBinding) mutationBatchEntry13.bottomSheetLayout).nextTimeBtn.setOnClickListener(routeDetailDialogClickListener);
        FragmentRouteInfoBinding mutationBatchEntry14 = routeInfoFragment.binding;
        if (mutationBatchEntry14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomSheetBinding) mutationBatchEntry14.bottomSheetLayout).lastTimeBtn.setOnClickListener(new RouteInfoClickListener2(routeInfoFragment, 1));
        FragmentRouteInfoBinding mutationBatchEntry15 = routeInfoFragment.binding;
        if (mutationBatchEntry15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomSheetBinding) mutationBatchEntry15.bottomSheetLayout).alarmBtn.setOnClickListener(new RouteInfoClickListener(routeInfoFragment, 2));
        // arrayList10 holds the sectors and is used both for this scan and for building the line
        // items below, so both passes see the same list and order.
        ArrayList arrayList10 = timedRoute.sectors;
        Iterator it = arrayList10.iterator();
        boolean hasSpecialRoute = false;
        while (it.hasNext()) {
            // Only the first element of each sector's stops is examined, read as a RouteAlert. An
            // empty sector, a null state or an inactive state all count as false.
            RouteAlert routeAlert = (RouteAlert) CollectionsKt.firstOrNull(((RouteSector) it.next()).stops);

            boolean active;
            if (routeAlert != null) {
                StationPayload alertState = routeAlert.state;
                if (alertState != null) {
                    active = alertState.active;
                } else {
                    active = false;
                }
            } else {
                active = false;
            }
            // The loop has no early exit, so every sector is scanned even after a match. The flag
            // only ever goes from false to true, so one active first stop in any sector is enough.
            if (active) {
                hasSpecialRoute = true;
            }
        }
        FragmentRouteInfoBinding mutationBatchEntry16 = routeInfoFragment.binding;
        if (mutationBatchEntry16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = ((BottomSheetBinding) mutationBatchEntry16.bottomSheetLayout).routeSpecialSummary;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.bottomSheetLayout.routeSpecialSummary");
        // 0 and 8 are View.VISIBLE and View.GONE. The notice text is set only when the notice is
        // shown. When it is hidden it keeps its old text, which is harmless because GONE views are
        // not drawn.
        view2.setVisibility(hasSpecialRoute ? 0 : 8);
        if (hasSpecialRoute) {
            FragmentRouteInfoBinding mutationBatchEntry17 = routeInfoFragment.binding;
            if (mutationBatchEntry17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((BottomSheetBinding) mutationBatchEntry17.bottomSheetLayout).routeSpecialSummary.setText(routeInfoFragment.getString(R.string.express_special_route));
        }
        // routeLineLayout is emptied before any item is added, so a new route replaces the old
        // items rather than being appended after them. This happens even when the route has no
        // sectors, which leaves the layout empty.
        FragmentRouteInfoBinding mutationBatchEntry18 = routeInfoFragment.binding;
        if (mutationBatchEntry18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((BottomSheetBinding) mutationBatchEntry18.bottomSheetLayout).routeListLayout.removeAllViews();
        // The size is read once. Each pass inflates one item per sector and adds it to
        // routeLineLayout in sector order, so the on-screen order follows the sector list.
        int size = arrayList10.size();
        for (int sectorIndex = 0; sectorIndex < size; sectorIndex++) {
            Object obj2 = arrayList10.get(sectorIndex);

            // A null sector element throws NullPointerException with the given expression text as
            // its message before the cast.
            Intrinsics.checkNotNullExpressionValue(obj2, "route.sectorList[sectorItemIndex]");
            RouteSector routeSector = (RouteSector) obj2;
            // Inflating with a null root means the root's layout_* attributes from the XML get no
            // parent to apply to. The item takes default layout params when
            // routeLineLayout.addView attaches it at the end of the pass.
            View view3 = routeInfoFragment.getLayoutInflater().inflate(R.layout.layout_route_info_line_item, null, false);
            // Bind the line item views; the first missing one is reported after the chain
            int missingId = R.id.alert_msg1;
            // Before each lookup, missingId is set to the id about to be searched, so when
            // findView returns null the value left in missingId is exactly the view that failed.
            // Lookups stop at the first null, and control then drops out of the nesting to the
            // throw after the chain.
            TextView textView4 = (TextView) ViewUtils.findView(view3, R.id.alert_msg1);
            if (textView4 != null) {
                missingId = R.id.alert_msg2;
                TextView textView5 = (TextView) ViewUtils.findView(view3, R.id.alert_msg2);
                if (textView5 != null) {
                    missingId = R.id.alert_msg3;
                    TextView textView6 = (TextView) ViewUtils.findView(view3, R.id.alert_msg3);
                    if (textView6 != null) {
                        missingId = R.id.alert_msg_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewUtils.findView(view3, R.id.alert_msg_layout);
                        if (linearLayout != null) {
                            missingId = R.id.arrival_layout;
                            LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findView(view3, R.id.arrival_layout);
                            if (linearLayout2 != null) {
                                missingId = R.id.arrival_station_line;
                                Chip chip = (Chip) ViewUtils.findView(view3, R.id.arrival_station_line);
                                if (chip != null) {
                                    missingId = R.id.arrival_station_name;
                                    TextView textView7 = (TextView) ViewUtils.findView(view3, R.id.arrival_station_name);
                                    if (textView7 != null) {
                                        missingId = R.id.arrival_station_name_layout;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewUtils.findView(view3, R.id.arrival_station_name_layout);
                                        if (linearLayout3 != null) {
                                            missingId = R.id.arrival_station_time_btn;
                                            // The time button is looked up as a MaterialButton but
                                            // held as a TextView, which works because a
                                            // MaterialButton is a TextView subclass and only
                                            // setText is used on it. The start-time button below
                                            // is handled the same way.
                                            TextView textView8 = (MaterialButton) ViewUtils.findView(view3, R.id.arrival_station_time_btn);
                                            if (textView8 != null) {
                                                missingId = R.id.line_divider;
                                                View findView = ViewUtils.findView(view3, R.id.line_divider);
                                                if (findView != null) {
                                                    missingId = R.id.start_route_info_layout;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewUtils.findView(view3, R.id.start_route_info_layout);
                                                    if (linearLayout4 != null) {
                                                        missingId = R.id.station_line;
                                                        Chip chip2 = (Chip) ViewUtils.findView(view3, R.id.station_line);
                                                        if (chip2 != null) {
                                                            missingId = R.id.station_name;
                                                            TextView textView9 = (TextView) ViewUtils.findView(view3, R.id.station_name);
                                                            if (textView9 != null) {
                                                                missingId = R.id.station_name_layout;
                                                                LinearLayout linearLayout5 = (LinearLayout) ViewUtils.findView(view3, R.id.station_name_layout);
                                                                if (linearLayout5 != null) {
                                                                    missingId = R.id.station_time_btn;
                                                                    TextView textView10 = (MaterialButton) ViewUtils.findView(view3, R.id.station_time_btn);
                                                                    if (textView10 != null) {
                                                                        missingId = R.id.sub_station_list_layout;
                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewUtils.findView(view3, R.id.sub_station_list_layout);
                                                                        if (linearLayout6 != null) {
                                                                            missingId = R.id.sub_station_point;
                                                                            ImageView imageView = (ImageView) ViewUtils.findView(view3, R.id.sub_station_point);
                                                                            if (imageView != null) {
                                                                                missingId = R.id.to_des_name;
                                                                                TextView textView11 = (TextView) ViewUtils.findView(view3, R.id.to_des_name);
                                                                                if (textView11 != null) {
                                                                                    missingId = R.id.transit_info_layout;
                                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewUtils.findView(view3, R.id.transit_info_layout);
                                                                                    if (linearLayout7 != null) {
                                                                                        missingId = R.id.transit_stations;
                                                                                        TextView textView12 = (TextView) ViewUtils.findView(view3, R.id.transit_stations);
                                                                                        if (textView12 != null) {
                                                                                            missingId = R.id.transit_stations_layout;
                                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewUtils.findView(view3, R.id.transit_stations_layout);
                                                                                            if (linearLayout8 != null) {
                                                                                                missingId = R.id.transit_stations_more_img;
                                                                                                ImageView imageView2 = (ImageView) ViewUtils.findView(view3, R.id.transit_stations_more_img);
                                                                                                if (imageView2 != null) {
                                                                                                    missingId = R.id.walk_layout;
                                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewUtils.findView(view3, R.id.walk_layout);
                                                                                                    if (relativeLayout != null) {
                                                                                                        missingId = R.id.walk_line_divider;
                                                                                                        View findView2 = ViewUtils.findView(view3, R.id.walk_line_divider);
                                                                                                        if (findView2 != null) {
                                                                                                            missingId = R.id.walk_time;
                                                                                                            TextView textView13 = (TextView) ViewUtils.findView(view3, R.id.walk_time);
                                                                                                            if (textView13 != null) {
                                                                                                                // Reached only when every view was found. The item's
                                                                                                                // root is cast to LinearLayout, so a layout whose
                                                                                                                // root is another type would throw
                                                                                                                // ClassCastException here.
                                                                                                                ArrayList arrayList11 = arrayList10;
                                                                                                                LinearLayout itemLayout = (LinearLayout) view3;

                                                                                                                // first2 and last2 are the first and last stops of
                                                                                                                // this sector and are null when its stops list is
                                                                                                                // empty. They drive the start row, the arrival row,
                                                                                                                // the alerts and the walk row.
                                                                                                                RouteStop first2 = CollectionsKt.firstOrNull(routeSector.stops);

                                                                                                                ArrayList<RouteStop> arrayList12 = routeSector.stops;
                                                                                                                RouteStop last2 = CollectionsKt.lastOrNull(arrayList12);
                                                                                                                RouteStop preRouteItem = null;
                                                                                                                // preRouteItem is the last stop of the previous
                                                                                                                // sector, and stays null for the first sector or
                                                                                                                // when the previous sector has no stops.
                                                                                                                if (sectorIndex > 0) {
                                                                                                                    preRouteItem = CollectionsKt.lastOrNull(((RouteSector) arrayList11.get(sectorIndex - 1)).stops);
                                                                                                                }

                                                                                                                // The button carries the sector position, the
                                                                                                                // previous sector's last stop and this sector's
                                                                                                                // first stop as tags. Setting them on the button
                                                                                                                // itself lets the shared RouteInfoClickListener(0)
                                                                                                                // instance tell sectors apart without per-sector
                                                                                                                // fields.
                                                                                                                textView10.setTag(R.id.position, Integer.valueOf(sectorIndex));
                                                                                                                textView10.setTag(R.id.preRouteItem, preRouteItem);
                                                                                                                textView10.setTag(R.id.routeItem, first2);
                                                                                                                textView10.setOnClickListener(new RouteInfoClickListener(routeInfoFragment, 0));
                                                                                                                CharSequence[] charSequenceArr14 = new CharSequence[1];
                                                                                                                Context context = routeInfoFragment.requireContext();

                                                                                                                // The sector's lineCode sets the chip's text,
                                                                                                                // background state list, text color and icon tint.
                                                                                                                // The arrival chip below uses the same code, so both
                                                                                                                // ends of a sector show the same line.
                                                                                                                String lineCode = routeSector.lineCode;
                                                                                                                charSequenceArr14[0] = MetroLineUtils.getMediumLineName(context, lineCode);
                                                                                                                chip2.setText(SpannedTextKt.bold(charSequenceArr14));
                                                                                                                chip2.setChipBackgroundColor(ContextCompat.getColorStateList(routeInfoFragment.requireContext(), MetroLineUtils.getActiveLineSelectorColor(lineCode)));
                                                                                                                chip2.setTextColor(ContextCompat.getColor(routeInfoFragment.requireContext(), MetroLineUtils.getLineColor(lineCode)));
                                                                                                                chip2.setChipIconTint(ContextCompat.getColorStateList(routeInfoFragment.requireContext(), MetroLineUtils.getLineIconColor(lineCode)));
                                                                                                                // The chip is disabled and made non-clickable, so it
                                                                                                                // only displays the line. Its colors come from state
                                                                                                                // lists, which resolve against this disabled state.
                                                                                                                chip2.setEnabled(false);
                                                                                                                chip2.setClickable(false);

                                                                                                                StationEntity stationEntity;
                                                                                                                String stationName;
                                                                                                                // Any missing link in stop, station or name yields
                                                                                                                // an empty string, so a sector without stops shows a
                                                                                                                // blank start name rather than throwing.
                                                                                                                if (first2 == null || (stationEntity = first2.station) == null || (stationName = stationEntity.getName()) == null) {
                                                                                                                    stationName = "";
                                                                                                                }
                                                                                                                textView9.setText(stationName);
                                                                                                                // Outside Korean, show "foreign name(Korean name)"
                                                                                                                if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                                                                                                                    // Each part falls back to an empty string on its
                                                                                                                    // own. A foreign name X and a name Y give "X(Y)", a
                                                                                                                    // missing foreign name gives "(Y)", and a sector
                                                                                                                    // with no stops gives "()".
                                                                                                                    StringBuilder sb = new StringBuilder();
                                                                                                                    StationEntity stationEntity2;
                                                                                                                    String str2;
                                                                                                                    if (first2 == null || (stationEntity2 = first2.station) == null || (str2 = stationEntity2.getForeignName()) == null) {
                                                                                                                        str2 = "";
                                                                                                                    }
                                                                                                                    StringBuilder sbName = sb.append(str2).append('(');
                                                                                                                    StationEntity stationEntity3;
                                                                                                                    String str;
                                                                                                                    if (first2 == null || (stationEntity3 = first2.station) == null || (str = stationEntity3.getName()) == null) {
                                                                                                                        str = "";
                                                                                                                    }
                                                                                                                    textView9.setText(sbName.append(str).append(')').toString());
                                                                                                                }
                                                                                                                Context context2 = routeInfoFragment.requireContext();
                                                                                                                // The drawable returned by getBackground is tinted
                                                                                                                // with the sector's line color.
                                                                                                                // checkNotNullExpressionValue throws if the divider
                                                                                                                // has no background.
                                                                                                                Drawable background = findView.getBackground();
                                                                                                                Intrinsics.checkNotNullExpressionValue(background, "itemBinding.lineDivider.background");
                                                                                                                DrawableTintKt.tint(MetroLineUtils.getLineColor(lineCode), context2, background);
                                                                                                                // The alert block starts hidden for every item. Only
                                                                                                                // the branches below that actually write a message
                                                                                                                // make it visible again.
                                                                                                                linearLayout.setVisibility(8);
                                                                                                                String transferName;
                                                                                                                String quickOffName;
                                                                                                                // For every sector except the last, the branch
                                                                                                                // compares with the next sector, and the last sector
                                                                                                                // takes the quick-off branch. With three sectors,
                                                                                                                // lastIndex is 2, so sectors 0 and 1 run this branch
                                                                                                                // and sector 2 runs the other one.
                                                                                                                if (sectorIndex < CollectionsKt.getLastIndex(arrayList11)) {
                                                                                                                    // The next sector's first stop decides the alert.
                                                                                                                    // isTransfer is checked first, then not-express-only
                                                                                                                    // together with isBranch, and finally express-only;
                                                                                                                    // only the first case that matches runs, and a null
                                                                                                                    // first3 skips all alerts.
                                                                                                                    RouteStop first3 = CollectionsKt.firstOrNull(((RouteSector) arrayList11.get(sectorIndex + 1)).stops);
                                                                                                                    if (first3 != null) {
                                                                                                                        // A null transferName becomes an empty string, so
                                                                                                                        // the suffix code below treats it like no transfer
                                                                                                                        // at all.
                                                                                                                        transferName = first3.transferName;
                                                                                                                        if (transferName == null) {
                                                                                                                            transferName = "";
                                                                                                                        }
                                                                                                                        // The transfer case needs this sector's first stop
                                                                                                                        // and its time. If either is missing, or the DAO
                                                                                                                        // returns no next time, no alert is written and the
                                                                                                                        // block stays hidden.
                                                                                                                        if (first3.isTransfer) {
                                                                                                                            if (first2 != null) {
                                                                                                                                StationTimeEntity stationTimeEntity4 = first2.time;
                                                                                                                                if (stationTimeEntity4 != null) {
                                                                                                                                    MetroDao metroDao = routeInfoFragment.getMetroDao();
                                                                                                                                    String stationCode = stationTimeEntity4.getStationCode();
                                                                                                                                    // A null stationCode becomes "" and so does a
                                                                                                                                    // missing stationId on the next sector's first time.
                                                                                                                                    // The DAO then gets empty codes rather than null.
                                                                                                                                    String fromCode = stationCode == null ? "" : stationCode;
                                                                                                                                    StationTimeEntity stationTimeEntity6 = first3.time;
                                                                                                                                    String toCode;
                                                                                                                                    if (stationTimeEntity6 == null || (toCode = stationTimeEntity6.getStationId()) == null) {
                                                                                                                                        toCode = "";
                                                                                                                                    }
                                                                                                                                    int timeDayType = stationTimeEntity4.getDayType();
                                                                                                                                    // The query minute is minutes since midnight, so a
                                                                                                                                    // time of 08:35 gives 8 * 60 + 35 = 515. It is
                                                                                                                                    // passed with the day type and line code of this
                                                                                                                                    // sector's first time.
                                                                                                                                    int hourMinutes = stationTimeEntity4.getHour() * 60;
                                                                                                                                    StationTimeEntity nextTime = metroDao.findNextStationTime(timeDayType, stationTimeEntity4.getMinute() + hourMinutes, fromCode, toCode, stationTimeEntity4.getLineCode());
                                                                                                                                    if (nextTime != null) {
                                                                                                                                        // Formats the next departure the same zero-padded
                                                                                                                                        // way as the main times, for example hour 9 and
                                                                                                                                        // minute 2 as "09:02".
                                                                                                                                        String nextFormat = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(nextTime.getHour()), Integer.valueOf(nextTime.getMinute())}, 2));
                                                                                                                                        String recommendLabel = routeInfoFragment.getString(R.string.route_alert_recommend_next_subway);
                                                                                                                                        Object[] objArr4 = new Object[1];
                                                                                                                                        Context context3 = routeInfoFragment.requireContext();
                                                                                                                                        StationEntity stationEntity5 = first2.station;
                                                                                                                                        String stationLineCode;
                                                                                                                                        // The line name in the second message comes from the
                                                                                                                                        // station's own lineCode, falling back to "", not
                                                                                                                                        // from the sector's lineCode.
                                                                                                                                        if (stationEntity5 == null || (stationLineCode = stationEntity5.getLineCode()) == null) {
                                                                                                                                            stationLineCode = "";
                                                                                                                                        }
                                                                                                                                        objArr4[0] = MetroLineUtils.getMediumLineName(context3, stationLineCode);
                                                                                                                                        String destinationAlert = routeInfoFragment.getString(R.string.route_alert_by_destination, objArr4);
                                                                                                                                        // The first message is the bold next time, a space
                                                                                                                                        // and the recommend label. The second is the
                                                                                                                                        // destination alert, the third message is hidden,
                                                                                                                                        // and the alert block is shown.
                                                                                                                                        textView4.setText(SpannedTextKt.concat(SpannedTextKt.bold(nextFormat), " ", recommendLabel));
                                                                                                                                        textView5.setText(destinationAlert);
                                                                                                                                        textView4.setVisibility(0);
                                                                                                                                        textView5.setVisibility(0);
                                                                                                                                        textView6.setVisibility(8);
                                                                                                                                        linearLayout.setVisibility(0);
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        } else if (!first3.isExpressOnly) {
                                                                                                                            // Only reached when the next first stop is neither a
                                                                                                                            // transfer nor express-only. A branch stop needs
                                                                                                                            // this sector's first time to be present, although
                                                                                                                            // only the next stop's station name appears in the
                                                                                                                            // message.
                                                                                                                            if (first3.isBranch) {
                                                                                                                                if (first2 != null && first2.time != null) {
                                                                                                                                    Object[] objArr5 = new Object[1];
                                                                                                                                    StringBuilder sb2 = new StringBuilder("<b>");
                                                                                                                                    StationEntity stationEntity7 = first3.station;
                                                                                                                                    // The next stop's station name is wrapped in <b> and
                                                                                                                                    // </b> and passed to the format string, so the HTML
                                                                                                                                    // parse below shows it in bold.
                                                                                                                                    objArr5[0] = sb2.append(stationEntity7 != null ? stationEntity7.getName() : null).append("</b>").toString();
                                                                                                                                    String expressAlert = routeInfoFragment.getString(R.string.route_alert_by_express_to_normal, objArr5);

                                                                                                                                    Intrinsics.checkNotNullExpressionValue(expressAlert, "getString(\n             …                        )");

                                                                                                                                    // The formatted string is parsed as HTML so the bold
                                                                                                                                    // tags take effect. Only the first message is shown,
                                                                                                                                    // while the second and third are hidden.
                                                                                                                                    textView4.setText(SpannedTextKt.fromHtml(expressAlert));
                                                                                                                                    textView4.setVisibility(0);
                                                                                                                                    textView5.setVisibility(8);
                                                                                                                                    textView6.setVisibility(8);
                                                                                                                                    linearLayout.setVisibility(0);
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                // Neither a transfer, an express-only stop nor a
                                                                                                                                // branch: only a log line is written and the alert
                                                                                                                                // block stays hidden.
                                                                                                                                AppLog.logger.log("No Alert Message!");
                                                                                                                            }
                                                                                                                        } else if (first2 != null) {
                                                                                                                            // This case runs when the next first stop is
                                                                                                                            // express-only, not a transfer. It repeats the
                                                                                                                            // transfer case's DAO query and first message, and
                                                                                                                            // its second message uses route_alert_by_branch with
                                                                                                                            // the station's line name.
                                                                                                                            StationTimeEntity stationTimeEntity7 = first2.time;
                                                                                                                            if (stationTimeEntity7 != null) {
                                                                                                                                MetroDao metroDao = routeInfoFragment.getMetroDao();
                                                                                                                                String stationCode = stationTimeEntity7.getStationCode();
                                                                                                                                String fromCode = stationCode == null ? "" : stationCode;
                                                                                                                                StationTimeEntity stationTimeEntity9 = first3.time;
                                                                                                                                String toCode;
                                                                                                                                if (stationTimeEntity9 == null || (toCode = stationTimeEntity9.getStationId()) == null) {
                                                                                                                                    toCode = "";
                                                                                                                                }
                                                                                                                                int timeDayType = stationTimeEntity7.getDayType();
                                                                                                                                int hourMinutes = stationTimeEntity7.getHour() * 60;
                                                                                                                                StationTimeEntity nextTime = metroDao.findNextStationTime(timeDayType, stationTimeEntity7.getMinute() + hourMinutes, fromCode, toCode, stationTimeEntity7.getLineCode());
                                                                                                                                if (nextTime != null) {
                                                                                                                                    // Hour and minute are boxed automatically into the
                                                                                                                                    // two-element array. The result matches the other
                                                                                                                                    // "%02d:%02d" strings, for example "18:07".
                                                                                                                                    Object[] timeArgs = new Object[2];
                                                                                                                                    timeArgs[0] = nextTime.getHour();
                                                                                                                                    timeArgs[1] = nextTime.getMinute();
                                                                                                                                    String nextFormat = String.format("%02d:%02d", Arrays.copyOf(timeArgs, 2));
                                                                                                                                    String recommendLabel = routeInfoFragment.getString(R.string.route_alert_recommend_next_subway);
                                                                                                                                    Object[] objArr6 = new Object[1];
                                                                                                                                    Context context3 = routeInfoFragment.requireContext();
                                                                                                                                    StationEntity stationEntity8 = first2.station;
                                                                                                                                    String stationLineCode;
                                                                                                                                    if (stationEntity8 == null || (stationLineCode = stationEntity8.getLineCode()) == null) {
                                                                                                                                        stationLineCode = "";
                                                                                                                                    }
                                                                                                                                    objArr6[0] = MetroLineUtils.getMediumLineName(context3, stationLineCode);
                                                                                                                                    String branchAlert = routeInfoFragment.getString(R.string.route_alert_by_branch, objArr6);
                                                                                                                                    textView4.setText(SpannedTextKt.concat(SpannedTextKt.bold(nextFormat), " ", recommendLabel));
                                                                                                                                    textView5.setText(branchAlert);
                                                                                                                                    textView4.setVisibility(0);
                                                                                                                                    textView5.setVisibility(0);
                                                                                                                                    textView6.setVisibility(8);
                                                                                                                                    linearLayout.setVisibility(0);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        // A sector followed by a sector with no stops gets
                                                                                                                        // no transfer name, so no quick-transfer suffix is
                                                                                                                        // possible for it.
                                                                                                                        transferName = null;
                                                                                                                    }
                                                                                                                    // first4 is the same element as first2, the current
                                                                                                                    // sector's first stop, read again. The same-time
                                                                                                                    // note is checked only in this branch, so the last
                                                                                                                    // sector never shows it.
                                                                                                                    RouteStop first4 = CollectionsKt.firstOrNull(((RouteSector) arrayList11.get(sectorIndex)).stops);
                                                                                                                    if (first4 != null) {
                                                                                                                        // A same-time stop shows the third message. If no
                                                                                                                        // alert made the block visible, the first two
                                                                                                                        // messages are hidden so only the note appears. If
                                                                                                                        // an alert is already showing, its messages stay and
                                                                                                                        // the note is added under them.
                                                                                                                        if (first4.isSameTime) {
                                                                                                                            String sameTimeLabel = routeInfoFragment.getString(R.string.exist_is_same_time_subway);
                                                                                                                            Intrinsics.checkNotNullExpressionValue(sameTimeLabel, "getString(R.string.exist_is_same_time_subway)");

                                                                                                                            textView6.setText(SpannedTextKt.fromHtml(sameTimeLabel));
                                                                                                                            textView6.setVisibility(0);
                                                                                                                            if (!(linearLayout.getVisibility() == 0)) {
                                                                                                                                textView4.setVisibility(8);
                                                                                                                                textView5.setVisibility(8);
                                                                                                                                linearLayout.setVisibility(0);
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            textView6.setVisibility(8);
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // Non-last sectors never take a quick-off suffix, so
                                                                                                                    // transferName is the only possible suffix source
                                                                                                                    // for them.
                                                                                                                    quickOffName = null;
                                                                                                                } else {
                                                                                                                    RouteStop last3;
                                                                                                                    // In this branch sectorIndex already equals the last
                                                                                                                    // index, so only a non-empty stops list decides.
                                                                                                                    // That sector's last stop supplies quickOffName,
                                                                                                                    // with null turned into "".
                                                                                                                    if (sectorIndex == CollectionsKt.getLastIndex(arrayList11) && (last3 = CollectionsKt.lastOrNull(((RouteSector) arrayList11.get(sectorIndex)).stops)) != null) {
                                                                                                                        quickOffName = last3.quickOffName;
                                                                                                                        if (quickOffName == null) {
                                                                                                                            quickOffName = "";
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        quickOffName = null;
                                                                                                                    }
                                                                                                                    transferName = null;
                                                                                                                }
                                                                                                                StationTimeEntity stationTimeEntity10;
                                                                                                                Unit unit4;
                                                                                                                // The start time, the destination and the suffix
                                                                                                                // need a timed first stop. Without one, the fallback
                                                                                                                // after this block writes end_service and a dash
                                                                                                                // instead.
                                                                                                                if (first2 != null && (stationTimeEntity10 = first2.time) != null) {
                                                                                                                    String startFormat = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(stationTimeEntity10.getHour()), Integer.valueOf(stationTimeEntity10.getMinute())}, 2));
                                                                                                                    Intrinsics.checkNotNullExpressionValue(startFormat, "format(format, *args)");
                                                                                                                    textView10.setText(startFormat);
                                                                                                                    // Exactly one suffix source can be non-null per
                                                                                                                    // sector: transferName for non-last sectors and
                                                                                                                    // quickOffName for the last one. An empty string
                                                                                                                    // counts as absent. A present value becomes a
                                                                                                                    // leading space plus the formatted quick_transfer or
                                                                                                                    // quick_get_off text, reusing transferName as the
                                                                                                                    // variable that holds the suffix.
                                                                                                                    if (transferName != null && transferName.length() != 0) {
                                                                                                                        transferName = " " + routeInfoFragment.getString(R.string.quick_transfer, transferName);
                                                                                                                    } else if (quickOffName != null && quickOffName.length() != 0) {
                                                                                                                        transferName = " " + routeInfoFragment.getString(R.string.quick_get_off, quickOffName);
                                                                                                                    }
                                                                                                                    String desStationName = stationTimeEntity10.getDestinationName();
                                                                                                                    if (desStationName == null) {
                                                                                                                        desStationName = "";
                                                                                                                    }
                                                                                                                    // When the default locale's display language differs
                                                                                                                    // from the Korean one, the destination is looked up
                                                                                                                    // by name and line code. A found station replaces
                                                                                                                    // the name with its foreign name, or with "" if that
                                                                                                                    // is null. No match keeps the original name.
                                                                                                                    if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                                                                                                                        StationEntity desStation = routeInfoFragment.getMetroDao().findStation(desStationName, stationTimeEntity10.getLineCode());
                                                                                                                        if (desStation != null) {
                                                                                                                            desStationName = desStation.getForeignName();
                                                                                                                            if (desStationName == null) {
                                                                                                                                desStationName = "";
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                    String trainType = stationTimeEntity10.getTrainType();
                                                                                                                    if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                                                                                                                        RouteStop first5 = CollectionsKt.firstOrNull(routeSector.stops);
                                                                                                                        StationTimeEntity firstTime;
                                                                                                                        // first5 is this sector's first stop again, so
                                                                                                                        // express reflects the same time record as
                                                                                                                        // stationTimeEntity10.
                                                                                                                        boolean express = first5 != null && (firstTime = first5.time) != null && firstTime.isExpress();
                                                                                                                        // Replace the Korean express train types with the localized label
                                                                                                                        if (express && (Intrinsics.areEqual(trainType, "\uae09\ud589") || Intrinsics.areEqual(trainType, "\ud2b9\uae09"))) {
                                                                                                                            // The label is replaced only when the express flag
                                                                                                                            // is set and trainType equals one of the two literal
                                                                                                                            // strings compared above. Otherwise the raw
                                                                                                                            // trainType from the time record is shown unchanged.
                                                                                                                            trainType = String.valueOf(routeInfoFragment.getString(R.string.express_simple));
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // The destination line has four parts: the
                                                                                                                    // subway_to_format text, a space, the train type in
                                                                                                                    // colorRed500 and the suffix in colorGreen500. A
                                                                                                                    // null suffix becomes "" just before it is colored.
                                                                                                                    CharSequence[] charSequenceArr16 = new CharSequence[4];
                                                                                                                    String destinationLabel = routeInfoFragment.getString(R.string.subway_to_format, desStationName);
                                                                                                                    Intrinsics.checkNotNullExpressionValue(destinationLabel, "getString(R.string.subwa…o_format, desStationName)");
                                                                                                                    charSequenceArr16[0] = destinationLabel;
                                                                                                                    charSequenceArr16[1] = " ";
                                                                                                                    charSequenceArr16[2] = SpannedTextKt.color(ContextCompat.getColor(routeInfoFragment.requireContext(), R.color.colorRed500), trainType);
                                                                                                                    int greenColor = ContextCompat.getColor(routeInfoFragment.requireContext(), R.color.colorGreen500);
                                                                                                                    if (transferName == null) {
                                                                                                                        transferName = "";
                                                                                                                    }
                                                                                                                    charSequenceArr16[3] = SpannedTextKt.color(greenColor, transferName);
                                                                                                                    textView11.setText(SpannedTextKt.concat(charSequenceArr16));
                                                                                                                    unit4 = Unit.INSTANCE;
                                                                                                                } else {
                                                                                                                    unit4 = null;
                                                                                                                }
                                                                                                                // The fallback runs only when no start time was
                                                                                                                // written. The suffix computed above is then dropped
                                                                                                                // and the destination shows a dash through the same
                                                                                                                // format string.
                                                                                                                if (unit4 == null) {
                                                                                                                    textView10.setText(routeInfoFragment.getString(R.string.end_service));
                                                                                                                    textView11.setText(routeInfoFragment.getString(R.string.subway_to_format, "-"));
                                                                                                                }

                                                                                                                // Counts the stops after the first, so a sector of 5
                                                                                                                // stops shows 4 and a one-stop sector shows 0. An
                                                                                                                // empty sector would give -1.
                                                                                                                int transitCount = arrayList12.size() - 1;

                                                                                                                textView12.setText(routeInfoFragment.getString(R.string.all_route_station, String.valueOf(transitCount)));

                                                                                                                // The expander is enabled with an icon only when at
                                                                                                                // least one intermediate stop exists. Three stops
                                                                                                                // give transitCount 2, which enables it with one
                                                                                                                // middle row. Two stops give 1, which disables it
                                                                                                                // and clears the icon with resource 0.
                                                                                                                if (transitCount > 1) {
                                                                                                                    linearLayout8.setEnabled(true);

                                                                                                                    imageView2.setImageResource(R.drawable.round_expand_more_24);
                                                                                                                } else {
                                                                                                                    linearLayout8.setEnabled(false);

                                                                                                                    imageView2.setImageResource(0);
                                                                                                                }
                                                                                                                // The container for intermediate stops always starts
                                                                                                                // hidden. The transit row's listener below receives
                                                                                                                // it through a tag.
                                                                                                                linearLayout6.setVisibility(8);

                                                                                                                // Rows are built for indexes 1 up to size - 2, which
                                                                                                                // skips the sector's first and last stops because
                                                                                                                // those have their own rows. With 5 stops, indexes
                                                                                                                // 1, 2 and 3 become rows. With 2 stops, the loop
                                                                                                                // bound of 1 stops it before it starts.
                                                                                                                if (arrayList12.size() > 1) {
                                                                                                                    int size3 = arrayList12.size() - 1;
                                                                                                                    int stationIndex = 1;
                                                                                                                    while (stationIndex < size3) {
                                                                                                                        SubItemBinding inflate = SubItemBinding.inflate(routeInfoFragment.getLayoutInflater());
                                                                                                                        StationTimeEntity stationTimeEntity11 = arrayList12.get(stationIndex).time;
                                                                                                                        TextView textView14 = inflate.stationTime;
                                                                                                                        Unit unit3;
                                                                                                                        if (stationTimeEntity11 != null) {
                                                                                                                            // A time record that is express and skipped shows a
                                                                                                                            // dash, and so does a missing record. Every other
                                                                                                                            // record shows its zero-padded time.
                                                                                                                            if (!stationTimeEntity11.isExpress() || !stationTimeEntity11.isSkipped()) {
                                                                                                                                String format3 = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(stationTimeEntity11.getHour()), Integer.valueOf(stationTimeEntity11.getMinute())}, 2));
                                                                                                                                Intrinsics.checkNotNullExpressionValue(format3, "format(format, *args)");
                                                                                                                                textView14.setText(format3);
                                                                                                                            } else {
                                                                                                                                textView14.setText("-");
                                                                                                                            }
                                                                                                                            unit3 = Unit.INSTANCE;
                                                                                                                        } else {
                                                                                                                            unit3 = null;
                                                                                                                        }
                                                                                                                        if (unit3 == null) {
                                                                                                                            textView14.setText("-");
                                                                                                                        }

                                                                                                                        // The row's line divider and its point icon both
                                                                                                                        // take the sector's line color. The point gets it as
                                                                                                                        // a color filter rather than as a drawable tint.
                                                                                                                        Context context3 = routeInfoFragment.requireContext();
                                                                                                                        Drawable background2 = inflate.lineDivider.getBackground();
                                                                                                                        Intrinsics.checkNotNullExpressionValue(background2, "subItemBinding.lineDivider.background");
                                                                                                                        DrawableTintKt.tint(MetroLineUtils.getLineColor(routeSector.getLineCode()), context3, background2);
                                                                                                                        inflate.subStationPoint.setColorFilter(ContextCompat.getColor(routeInfoFragment.requireContext(), MetroLineUtils.getLineColor(routeSector.getLineCode())));
                                                                                                                        // Names here come through getStops() by index. A
                                                                                                                        // missing station or name shows as an empty string.
                                                                                                                        StationEntity station = ((RouteStop) routeSector.getStops().get(stationIndex)).getStation();
                                                                                                                        String subStationName;
                                                                                                                        if (station == null || (subStationName = station.getName()) == null) {
                                                                                                                            subStationName = "";
                                                                                                                        }
                                                                                                                        inflate.stationName.setText(subStationName);

                                                                                                                        // Outside the Korean display language the row uses
                                                                                                                        // the same "foreign(name)" pattern as the start and
                                                                                                                        // arrival names, with each part empty when missing.
                                                                                                                        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                                                                                                                            StringBuilder b2 = new StringBuilder();
                                                                                                                            StationEntity station1 = ((RouteStop) routeSector.getStops().get(stationIndex)).getStation();
                                                                                                                            String foreignName;
                                                                                                                            if (station1 == null || (foreignName = station1.getForeignName()) == null) {
                                                                                                                                foreignName = "";
                                                                                                                            }
                                                                                                                            StringBuilder b3 = b2.append(foreignName).append('(');
                                                                                                                            StationEntity station2 = ((RouteStop) routeSector.getStops().get(stationIndex)).getStation();
                                                                                                                            String koreanName;
                                                                                                                            if (station2 == null || (koreanName = station2.getName()) == null) {
                                                                                                                                koreanName = "";
                                                                                                                            }
                                                                                                                            inflate.stationName.setText(b3.append(koreanName).append(')').toString());
                                                                                                                        }
                                                                                                                        Context context4 = routeInfoFragment.requireContext();
                                                                                                                        Drawable background3 = inflate.lastLineDivider.getBackground();
                                                                                                                        Intrinsics.checkNotNullExpressionValue(background3, "subItemBinding.lastLineDivider.background");
                                                                                                                        DrawableTintKt.tint(MetroLineUtils.getLineColor(routeSector.getLineCode()), context4, background3);
                                                                                                                        View lastDividerLayout = inflate.lastLineDividerLayout;
                                                                                                                        Intrinsics.checkNotNullExpressionValue(lastDividerLayout, "subItemBinding.lastLineDividerLayout");
                                                                                                                        // Only the last row built shows
                                                                                                                        // lastLineDividerLayout. Its index is lastIndex - 1,
                                                                                                                        // which equals size - 2, so with 5 stops only the
                                                                                                                        // row at index 3 shows it.
                                                                                                                        lastDividerLayout.setVisibility(stationIndex == CollectionsKt.getLastIndex(routeSector.getStops()) - 1 ? 0 : 8);
                                                                                                                        linearLayout6.addView(inflate.getRoot());
                                                                                                                        stationIndex++;
                                                                                                                    }
                                                                                                                }
                                                                                                                // The transit row carries the hidden sub-station
                                                                                                                // container as its tag, and the toggle listener is
                                                                                                                // attached to that row.
                                                                                                                linearLayout7.setTag(linearLayout6);
                                                                                                                linearLayout7.setOnClickListener(new TransitStationsToggleListener());
                                                                                                                StationTimeEntity stationTimeEntity12;
                                                                                                                Unit unit5;
                                                                                                                // Arrival time comes from the sector's last stop and
                                                                                                                // falls back to a dash when the stop or its time is
                                                                                                                // missing. A one-stop sector shows the same time
                                                                                                                // here as on the start button.
                                                                                                                if (last2 != null && (stationTimeEntity12 = last2.time) != null) {
                                                                                                                    String arriveFormat = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(stationTimeEntity12.getHour()), Integer.valueOf(stationTimeEntity12.getMinute())}, 2));
                                                                                                                    Intrinsics.checkNotNullExpressionValue(arriveFormat, "format(format, *args)");
                                                                                                                    textView8.setText(arriveFormat);
                                                                                                                    unit5 = Unit.INSTANCE;
                                                                                                                } else {
                                                                                                                    unit5 = null;
                                                                                                                }
                                                                                                                if (unit5 == null) {
                                                                                                                    textView8.setText("-");
                                                                                                                }

                                                                                                                // The arrival chip repeats the start chip's setup
                                                                                                                // with the same line code, so both show the sector's
                                                                                                                // line in the same disabled, non-clickable state.
                                                                                                                CharSequence[] charSequenceArr15 = new CharSequence[1];

                                                                                                                charSequenceArr15[0] = MetroLineUtils.getMediumLineName(routeInfoFragment.requireContext(), lineCode);
                                                                                                                chip.setText(SpannedTextKt.bold(charSequenceArr15));
                                                                                                                chip.setChipBackgroundColor(ContextCompat.getColorStateList(routeInfoFragment.requireContext(), MetroLineUtils.getActiveLineSelectorColor(lineCode)));
                                                                                                                chip.setTextColor(ContextCompat.getColor(routeInfoFragment.requireContext(), MetroLineUtils.getLineColor(lineCode)));
                                                                                                                chip.setChipIconTint(ContextCompat.getColorStateList(routeInfoFragment.requireContext(), MetroLineUtils.getLineIconColor(lineCode)));
                                                                                                                chip.setEnabled(false);
                                                                                                                chip.setClickable(false);

                                                                                                                StationEntity station3;
                                                                                                                String arrivalName;
                                                                                                                // The arrival name falls back to "" as the start
                                                                                                                // name does, and is replaced by "foreign(name)"
                                                                                                                // outside the Korean display language.
                                                                                                                if (last2 == null || (station3 = last2.getStation()) == null || (arrivalName = station3.getName()) == null) {
                                                                                                                    arrivalName = "";
                                                                                                                }
                                                                                                                textView7.setText(arrivalName);

                                                                                                                if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                                                                                                                    StringBuilder sb3 = new StringBuilder();
                                                                                                                    StationEntity station4;
                                                                                                                    String str5;
                                                                                                                    if (last2 == null || (station4 = last2.getStation()) == null || (str5 = station4.getForeignName()) == null) {
                                                                                                                        str5 = "";
                                                                                                                    }
                                                                                                                    StringBuilder sbArrival = sb3.append(str5).append('(');
                                                                                                                    StationEntity station5;
                                                                                                                    String str6;
                                                                                                                    if (last2 == null || (station5 = last2.getStation()) == null || (str6 = station5.getName()) == null) {
                                                                                                                        str6 = "";
                                                                                                                    }
                                                                                                                    textView7.setText(sbArrival.append(str6).append(')').toString());
                                                                                                                }

                                                                                                                // indexOf returns 0 for the first sector, so only
                                                                                                                // later sectors show a walk row. The minutes come
                                                                                                                // from this sector's first stop, and a missing stop
                                                                                                                // or walkMinute shows "0".
                                                                                                                if (timedRoute.getSectors().indexOf(routeSector) != 0) {
                                                                                                                    relativeLayout.setVisibility(0);
                                                                                                                    Object[] objArr8 = new Object[1];

                                                                                                                    Integer walkMinute;
                                                                                                                    int minute;
                                                                                                                    if (first2 != null && (walkMinute = first2.getWalkMinute()) != null) {
                                                                                                                        minute = walkMinute;
                                                                                                                    } else {
                                                                                                                        minute = 0;
                                                                                                                    }

                                                                                                                    objArr8[0] = String.valueOf(minute);

                                                                                                                    textView13.setText(routeInfoFragment.getString(R.string.walk_minute, objArr8));
                                                                                                                } else {
                                                                                                                    relativeLayout.setVisibility(8);
                                                                                                                }
                                                                                                                // The walk divider is always tinted with
                                                                                                                // colorDividerSecond, whatever the sector's line,
                                                                                                                // unlike the line dividers above.
                                                                                                                Context context5 = routeInfoFragment.requireContext();
                                                                                                                Drawable background4 = findView2.getBackground();
                                                                                                                Intrinsics.checkNotNullExpressionValue(background4, "itemBinding.walkLineDivider.background");
                                                                                                                DrawableTintKt.tint(R.color.colorDividerSecond, context5, background4);
                                                                                                                // The item is attached only after every field is
                                                                                                                // filled. The null check is written the other way
                                                                                                                // round here, but a missing binding still throws
                                                                                                                // before addView.
                                                                                                                FragmentRouteInfoBinding mutationBatchEntry19 = routeInfoFragment.binding;
                                                                                                                if (mutationBatchEntry19 != null) {
                                                                                                                    ((BottomSheetBinding) mutationBatchEntry19.bottomSheetLayout).routeListLayout.addView(itemLayout);
                                                                                                                } else {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Skips the missing-view throw below, which runs
                                                                                                                // only when one of the lookups returned null.
                                                                                                                continue;
                                                                                                            } else {
                                                                                                                // Each else branch stores the id that was already in
                                                                                                                // missingId, so the reported view is the same either
                                                                                                                // way.
                                                                                                                missingId = R.id.walk_time;
                                                                                                            }
                                                                                                        }
                                                                                                    } else {
                                                                                                        missingId = R.id.walk_layout;
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                missingId = R.id.transit_stations_layout;
                                                                                            }
                                                                                        } else {
                                                                                            missingId = R.id.transit_stations;
                                                                                        }
                                                                                    } else {
                                                                                        missingId = R.id.transit_info_layout;
                                                                                    }
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.sub_station_point;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.sub_station_list_layout;
                                                                        }
                                                                    }
                                                                } else {
                                                                    missingId = R.id.station_name_layout;
                                                                }
                                                            } else {
                                                                missingId = R.id.station_name;
                                                            }
                                                        } else {
                                                            missingId = R.id.station_line;
                                                        }
                                                    } else {
                                                        missingId = R.id.start_route_info_layout;
                                                    }
                                                }
                                            } else {
                                                missingId = R.id.arrival_station_time_btn;
                                            }
                                        }
                                    } else {
                                        missingId = R.id.arrival_station_name_layout;
                                    }
                                } else {
                                    missingId = R.id.arrival_station_name;
                                }
                            } else {
                                missingId = R.id.arrival_station_line;
                            }
                        } else {
                            missingId = R.id.arrival_layout;
                        }
                    } else {
                        missingId = R.id.alert_msg_layout;
                    }
                }
            }
            // getResourceName returns the id in package:type/entry form for the message. The throw
            // ends invoke: items already added stay in routeLineLayout, this partial item is never
            // attached and later sectors are not drawn.
            String resourceName = view3.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached after all sectors were drawn, or at once when the route has no sectors, in which
        // case routeLineLayout stays empty after removeAllViews.
        return Unit.INSTANCE;
    }

    public TimedRouteObserver2(RouteInfoFragment fragment) {
        // The 1 passed to Lambda is the function's arity, matching the single argument that invoke
        // takes.
        super(1);
        this.fragment = fragment;
    }
}
