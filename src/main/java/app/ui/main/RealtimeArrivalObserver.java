/*
 * Fills the four realtime arrival slots of the header from a RealtimeDataPair of up and down
 * lists, but only while the view model is in search mode. Each list feeds two slots, from index 0
 * and index 1, and a slot with no matching arrival has its text cleared. When both lists are
 * empty, the timetable description shows either a not-supported or an empty-data message, chosen
 * by whether the selected station's line code is in LineStations.lineCodes(). Each handled
 * emission ends by cancelling the view model's locationJob and launching a fresh countdown
 * coroutine in its scope.
 */
package app.ui.main;

import android.widget.TextView;

import app.store.ViewUtils;
import calendar.LineStations;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.net.dto.RealtimeSeoulSubwayData;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.ui.main.MainVm;
import androidx.lifecycle.ViewModelKt;
import com.dormeno.metro.databinding.HeaderBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import java.util.ArrayList;

public final class RealtimeArrivalObserver extends Lambda implements Function1 {
    public final MainActivity activity;

    public RealtimeArrivalObserver(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        MainVm viewModel;
        // These locals name the displayed direction after the reversal check, not the field they
        // were read from.
        ArrayList<RealtimeSeoulSubwayData> downRealtimeList;
        ArrayList<RealtimeSeoulSubwayData> upRealtimeList;
        // Carries the up and down realtime lists, each used as an ArrayList of
        // RealtimeSeoulSubwayData.
        RealtimeDataPair realtimeArrivalState = (RealtimeDataPair) value;
        int defaultValue = MainActivity.defaultValue;
        MainActivity mainActivity = this.activity;
        viewModel = mainActivity.getViewModel();
        // StationTimetableObserver writes the same slots only when fromSearch is false, so this
        // flag decides which source fills the header.
        if (viewModel.fromSearch) {
            Intrinsics.checkNotNullExpressionValue(realtimeArrivalState, "it");
            // When the line is reversed, the lists are used as delivered; otherwise up and down
            // are swapped, the same rule StationTimetableObserver applies to timetables.
            if (mainActivity.getPref().isReversed()) {
                downRealtimeList = realtimeArrivalState.downRealtimeList;
                upRealtimeList = realtimeArrivalState.upRealtimeList;
            } else {
                downRealtimeList = realtimeArrivalState.upRealtimeList;
                upRealtimeList = realtimeArrivalState.downRealtimeList;
            }
            // The first slot takes index 0; an empty list clears both texts so values from an
            // earlier emission do not stay on screen.
            if (!downRealtimeList.isEmpty()) {
                Object downItem1 = downRealtimeList.get(0);
                Intrinsics.checkNotNullExpressionValue(downItem1, "downRealtimeList[0]");
                RealtimeSeoulSubwayData downArrival1 = (RealtimeSeoulSubwayData) downItem1;
                TextView downTime1View = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1;
                Intrinsics.checkNotNullExpressionValue(downTime1View, "binding.mainContent.main…TimetableLayout.downTime1");
                TextView downTime1SummaryView = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1Summary;
                Intrinsics.checkNotNullExpressionValue(downTime1SummaryView, "binding.mainContent.main…leLayout.downTime1Summary");
                mainActivity.showRealtimeArrival(downArrival1, downTime1View, downTime1SummaryView);
            } else {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1Summary.setText("");
            }
            // The second slot needs at least two arrivals; with exactly one, the first slot is
            // filled and this one is cleared.
            if (downRealtimeList.size() >= 2) {
                Object downItem2 = downRealtimeList.get(1);
                Intrinsics.checkNotNullExpressionValue(downItem2, "downRealtimeList[1]");
                RealtimeSeoulSubwayData downArrival2 = (RealtimeSeoulSubwayData) downItem2;
                TextView downTime2View = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2;
                Intrinsics.checkNotNullExpressionValue(downTime2View, "binding.mainContent.main…TimetableLayout.downTime2");
                TextView downTime2SummaryView = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2Summary;
                Intrinsics.checkNotNullExpressionValue(downTime2SummaryView, "binding.mainContent.main…leLayout.downTime2Summary");
                mainActivity.showRealtimeArrival(downArrival2, downTime2View, downTime2SummaryView);
            } else {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2Summary.setText("");
            }
            // The up slots follow the same index 0 and index 1 rule as the down slots.
            if (!upRealtimeList.isEmpty()) {
                Object upItem1 = upRealtimeList.get(0);
                Intrinsics.checkNotNullExpressionValue(upItem1, "upRealtimeList[0]");
                RealtimeSeoulSubwayData upArrival1 = (RealtimeSeoulSubwayData) upItem1;
                TextView upTime1View = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1;
                Intrinsics.checkNotNullExpressionValue(upTime1View, "binding.mainContent.main…onTimetableLayout.upTime1");
                TextView upTime1SummaryView = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1Summary;
                Intrinsics.checkNotNullExpressionValue(upTime1SummaryView, "binding.mainContent.main…ableLayout.upTime1Summary");
                mainActivity.showRealtimeArrival(upArrival1, upTime1View, upTime1SummaryView);
            } else {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1Summary.setText("");
            }
            if (upRealtimeList.size() >= 2) {
                Object upItem2 = upRealtimeList.get(1);
                Intrinsics.checkNotNullExpressionValue(upItem2, "upRealtimeList[1]");
                RealtimeSeoulSubwayData upArrival2 = (RealtimeSeoulSubwayData) upItem2;
                TextView upTime2View = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2;
                Intrinsics.checkNotNullExpressionValue(upTime2View, "binding.mainContent.main…onTimetableLayout.upTime2");
                TextView upTime2SummaryView = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2Summary;
                Intrinsics.checkNotNullExpressionValue(upTime2SummaryView, "binding.mainContent.main…ableLayout.upTime2Summary");
                mainActivity.showRealtimeArrival(upArrival2, upTime2View, upTime2SummaryView);
            } else {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2Summary.setText("");
            }
            // The description is made VISIBLE only when both lists are empty, and this observer
            // never hides it again when arrivals return.
            boolean upEmpty = true;
            if (upRealtimeList != null && !upRealtimeList.isEmpty()) {
                upEmpty = false;
            }
            if (upEmpty && (downRealtimeList == null || downRealtimeList.isEmpty())) {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).stationTimetableDesc.setVisibility(0);
                // A null station or line code is replaced by the literal "Not Support!", which is
                // then checked against the list like any real code.
                ArrayList supportedLines = LineStations.lineCodes();
                StationEntity station = mainActivity.getViewModel().selectedStationLive.getValue();
                String lineCode;
                if (station == null || (lineCode = station.getLineCode()) == null) {
                    lineCode = "Not Support!";
                }
                // Line codes outside the list get the not-supported text; supported lines with no
                // arrivals get the empty-data text.
                if (!supportedLines.contains(lineCode)) {
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).stationTimetableDesc.setText(mainActivity.getString(R.string.not_support_realtime_arrival));
                } else {
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).stationTimetableDesc.setText(mainActivity.getString(R.string.empty_data));
                }
            }
            // The previous countdown is cancelled before a new one starts, so only the latest job
            // is kept in locationJob; storing it there lets the next emission of either observer
            // cancel it.
            MainVm vm = mainActivity.getViewModel();
            Job job = vm.locationJob;
            if (job != null) {
                job.cancel(null);
            }
            // The coroutine runs in viewModelScope, so it is also cancelled when the view model is
            // cleared.
            vm.locationJob = BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CountDownLauncherKt.startCountDown(vm, cont));
        }
        return Unit.INSTANCE;
    }
}
