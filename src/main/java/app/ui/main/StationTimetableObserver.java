/*
 * Fills the four scheduled timetable slots of the header from a TimetableHolder while the view
 * model is not in search mode, and wires each filled slot's button to a click listener. The up and
 * down lists are wrapped in Ref.ObjectRef holders and swapped unless the line is reversed. The
 * same holders are passed to the listeners, which read them at click time. A null holder clears
 * all eight texts, and an empty or missing pair of timetables shows the empty-data description.
 * Each handled emission ends by restarting the countdown coroutine stored in locationJob.
 */
package app.ui.main;

import android.widget.TextView;

import app.auth.ui.ViewClickListener;
import app.store.ViewUtils;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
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
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

import java.util.Calendar;
import java.util.List;

public final class StationTimetableObserver extends Lambda implements Function1 {
    public final MainActivity activity;

    public StationTimetableObserver(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        MainVm viewModel;
        // The holder may be null, which is handled below by clearing every slot.
        TimetableHolder stationTimetableState = (TimetableHolder) value;
        int defaultValue = MainActivity.defaultValue;
        MainActivity mainActivity = this.activity;
        viewModel = mainActivity.getViewModel();
        // This is the mirror of RealtimeArrivalObserver's check, so scheduled and realtime data
        // never both write the header for the same flag value.
        if (!viewModel.fromSearch) {
            // Stays null only when the holder is null; the cleanup after the block tests it.
            Unit unit = null;
            if (stationTimetableState != null) {
                // Fresh holders are created on each emission, so listeners attached in this call
                // see this emission's lists, not earlier ones.
                Ref.ObjectRef downTimetable = new Ref.ObjectRef();
                downTimetable.element = stationTimetableState.downTimetable;
                List originalDown = (List) downTimetable.element;
                Ref.ObjectRef upTimetable = new Ref.ObjectRef();
                upTimetable.element = stationTimetableState.upTimetable;
                List originalUp = (List) upTimetable.element;
                // Swap directions unless the line is shown reversed
                if (!mainActivity.getPref().isReversed()) {
                    // Both originals were read before this point, so the second assignment does
                    // not pick up the value the first one just wrote.
                    upTimetable.element = originalDown;
                    downTimetable.element = originalUp;
                }
                // One Calendar snapshot is shared by all four calls, so every slot receives the
                // same current time.
                Calendar calendar = Calendar.getInstance();
                // Read after the swap, so this is the list shown in the down slots.
                List downList = (List) downTimetable.element;
                if (!downList.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(calendar, "curCal");
                    // showTimetableEntry gets the time snapshot, the entry and the slot's time and
                    // summary views.
                    StationTimeEntity downEntry1 = (StationTimeEntity) ((List) downTimetable.element).get(0);
                    TextView downTime1View = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1;
                    Intrinsics.checkNotNullExpressionValue(downTime1View, "binding.mainContent.main…TimetableLayout.downTime1");
                    TextView downTime1SummaryView = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1Summary;
                    Intrinsics.checkNotNullExpressionValue(downTime1SummaryView, "binding.mainContent.main…leLayout.downTime1Summary");
                    // This slot's button gets a TimetableClickListener in mode 0, which reads
                    // index 0 of this Ref when clicked; the listener is attached only here, after
                    // the non-empty check.
                    mainActivity.showTimetableEntry(calendar, downEntry1, downTime1View, downTime1SummaryView);
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1Button.setOnClickListener(new TimetableClickListener(mainActivity, downTimetable, 0));
                } else {
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1.setText("");
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1Summary.setText("");
                }
                // The second slot needs at least two entries; its button gets a ViewClickListener
                // built with 4, this activity and the down holder.
                if (downList.size() >= 2) {
                    Intrinsics.checkNotNullExpressionValue(calendar, "curCal");
                    StationTimeEntity downEntry2 = (StationTimeEntity) ((List) downTimetable.element).get(1);
                    TextView downTime2View = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2;
                    Intrinsics.checkNotNullExpressionValue(downTime2View, "binding.mainContent.main…TimetableLayout.downTime2");
                    TextView downTime2SummaryView = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2Summary;
                    Intrinsics.checkNotNullExpressionValue(downTime2SummaryView, "binding.mainContent.main…leLayout.downTime2Summary");
                    mainActivity.showTimetableEntry(calendar, downEntry2, downTime2View, downTime2SummaryView);
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2Button.setOnClickListener(new ViewClickListener(4, mainActivity, downTimetable));
                } else {
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2.setText("");
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2Summary.setText("");
                }
                // The up direction follows the same pattern, using the swapped up holder.
                List upList = (List) upTimetable.element;
                if (!upList.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(calendar, "curCal");
                    StationTimeEntity upEntry1 = (StationTimeEntity) ((List) upTimetable.element).get(0);
                    TextView upTime1View = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1;
                    Intrinsics.checkNotNullExpressionValue(upTime1View, "binding.mainContent.main…onTimetableLayout.upTime1");
                    TextView upTime1SummaryView = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1Summary;
                    Intrinsics.checkNotNullExpressionValue(upTime1SummaryView, "binding.mainContent.main…ableLayout.upTime1Summary");
                    // upTime1Button gets an ArrivalClickListener in mode 0, which reads index 0 of
                    // the up holder.
                    mainActivity.showTimetableEntry(calendar, upEntry1, upTime1View, upTime1SummaryView);
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1Button.setOnClickListener(new ArrivalClickListener(mainActivity, upTimetable, 0));
                } else {
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1.setText("");
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1Summary.setText("");
                }
                if (upList.size() >= 2) {
                    Intrinsics.checkNotNullExpressionValue(calendar, "curCal");
                    StationTimeEntity upEntry2 = (StationTimeEntity) ((List) upTimetable.element).get(1);
                    TextView upTime2View = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2;
                    Intrinsics.checkNotNullExpressionValue(upTime2View, "binding.mainContent.main…onTimetableLayout.upTime2");
                    TextView upTime2SummaryView = ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2Summary;
                    Intrinsics.checkNotNullExpressionValue(upTime2SummaryView, "binding.mainContent.main…ableLayout.upTime2Summary");
                    // upTime2Button gets a TimetableClickListener in mode 1, which reads index 1;
                    // the size check above guarantees that index existed when the listener was
                    // attached.
                    mainActivity.showTimetableEntry(calendar, upEntry2, upTime2View, upTime2SummaryView);
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2Button.setOnClickListener(new TimetableClickListener(mainActivity, upTimetable, 1));
                } else {
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2.setText("");
                    ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2Summary.setText("");
                }
                // Marks that the holder was present, so the full clear below is skipped.
                unit = Unit.INSTANCE;
            }
            // For a null holder, all eight slot texts are cleared, while the buttons keep whatever
            // listeners they already had.
            if (unit == null) {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime1Summary.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.downTime2Summary.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime1Summary.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2.setText("");
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).timetableLayout.upTime2Summary.setText("");
            }
            // Checks the holder's own lists rather than the swapped Refs; since the swap only
            // exchanges them, emptiness is the same. A null list counts as empty, so an empty down
            // list with three up entries sets this to false and shows no message.
            boolean noTimetable = true;
            if (stationTimetableState != null) {
                List downEntries = stationTimetableState.downTimetable;
                if (downEntries != null && !downEntries.isEmpty()) {
                    noTimetable = false;
                } else {
                    List upEntries = stationTimetableState.upTimetable;
                    if (upEntries != null && !upEntries.isEmpty()) {
                        noTimetable = false;
                    }
                }
            }
            // The description is only made VISIBLE here, always with the empty-data text; unlike
            // RealtimeArrivalObserver, there is no not-supported case.
            if (noTimetable) {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).stationTimetableDesc.setVisibility(0);
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainTimetable).stationTimetableDesc.setText(mainActivity.getString(R.string.empty_data));
            }
            // Cancels the previous countdown and launches a new one in viewModelScope, replacing
            // locationJob the same way RealtimeArrivalObserver does.
            MainVm vm = mainActivity.getViewModel();
            Job job = vm.locationJob;
            if (job != null) {
                job.cancel(null);
            }
            vm.locationJob = BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CountDownLauncherKt.startCountDown(vm, cont));
        }
        return Unit.INSTANCE;
    }
}
