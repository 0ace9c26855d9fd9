/*
 * Updates the header's progress bar from an integer tick and keeps the station navigation buttons
 * in step with it. Nothing happens while the header root is not visible. When it is visible, the
 * bar's maximum is set to 30 and its progress to the tick. A tick of 0 re-selects the currently
 * selected station through the view model. The last digit of the tick picks one of three icon
 * variants for the previous and next buttons.
 */
package app.ui.main;

import android.view.View;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.main.MainActivity;

import com.dormeno.metro.databinding.HeaderBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ProgressIndicatorObserver extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final MainActivity activity;

    public ProgressIndicatorObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer num) {
        MainActivity mainActivity = this.activity;
        View root = ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).root;
        if (root.getVisibility() == View.VISIBLE) {
            ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).progressIndicator.setMax(30);
            LinearProgressIndicator progressIndicator = ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).progressIndicator;
            progressIndicator.setProgress(num.intValue());
            // At zero, selectStation runs again with the current selection and a null second
            // argument; with no station selected, nothing is re-run.
            if (num.intValue() == 0) {
                StationEntity stationEntity = mainActivity.getViewModel().selectedStation.getValue();
                if (stationEntity != null) {
                    mainActivity.getViewModel().selectStation(stationEntity, null);
                }
            }
            int intValue = num.intValue();
            // The remainder chooses the icon variant: 0 gives variant 1, 9 gives 2, 8 gives 3, and
            // anything else gives 1. For example, 29 gives 2, 28 gives 3, 27 and 20 give 1. A
            // negative tick has a negative remainder in Java, so it falls through to variant 1.
            if (intValue % 10 == 0) {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).stationNav.previousButton.setImageResource(R.drawable.round_navigate_before_before_1);
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).stationNav.nextButton.setImageResource(R.drawable.round_navigate_next_next_1);
            } else if (intValue % 10 == 9) {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).stationNav.previousButton.setImageResource(R.drawable.round_navigate_before_before_2);
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).stationNav.nextButton.setImageResource(R.drawable.round_navigate_next_next_2);
            } else if (intValue % 10 == 8) {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).stationNav.previousButton.setImageResource(R.drawable.round_navigate_before_before_3);
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).stationNav.nextButton.setImageResource(R.drawable.round_navigate_next_next_3);
            } else {
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).stationNav.previousButton.setImageResource(R.drawable.round_navigate_before_before_1);
                ((HeaderBinding) mainActivity.getBinding().mainContent.mainHeaderLayout).stationNav.nextButton.setImageResource(R.drawable.round_navigate_next_next_1);
            }
        }
        return Unit.INSTANCE;
    }
}
