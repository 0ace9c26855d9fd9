/*
 * Rebuilds the row of line chips from a list of stations. The chip group is cleared, one chip is
 * inflated per station with that line's colours and bold line name, and the chip whose station
 * code matches the view model's selected station is checked.
 */
package app.timetable;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.time.TimetableActivity;

import app.metro.util.MetroLineUtils;
import app.task.ChipBinding;
import app.ui.clicks.ClickDispatcher;
import app.util.SpannedTextKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.WeakHashMap;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

public final class TimetableStationChipsBinder extends Lambda implements Function1 {
    public final TimetableActivity activity;

    public TimetableStationChipsBinder(TimetableActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<StationEntity>) obj);
        return kotlin.Unit.INSTANCE;
    }

    private void invoke(List<StationEntity> items) {
        String code;
        ChipBinding chipBinding;
        // Clearing first makes each call replace the chips instead of adding to them; an empty
        // list leaves the group empty.
        this.activity.getBinding().lineChipGroup.removeAllViews();
        // With no selected station the code stays null, and no chip is checked.
        StationEntity selectedStation = this.activity.getViewModel().selectedStation.getValue();
        if (selectedStation == null) {
            code = null;
        } else {
            code = selectedStation.getCode();
        }
        for (StationEntity item : items) {
            // Each chip gets a generated id so it stays distinct within the ChipGroup, and it
            // carries its StationEntity as the tag for the shared ClickDispatcher.
            chipBinding = ChipBinding.inflate(this.activity.getLayoutInflater());
            ((Chip) chipBinding.root).setId(ViewCompat.generateViewId());
            ((Chip) chipBinding.root).setTag(item);
            ((Chip) chipBinding.root).setChipBackgroundColor(ContextCompat.getColorStateList(this.activity, MetroLineUtils.getLineSelectorColor(item.getLine())));
            ((Chip) chipBinding.root).setTextColor(ContextCompat.getColor(this.activity, MetroLineUtils.getLineColor(item.getLine())));
            ((Chip) chipBinding.root).setText(SpannedTextKt.bold(MetroLineUtils.getLineName(this.activity, item.getLine())));
            ((Chip) chipBinding.root).setOnClickListener(new ClickDispatcher(this.activity, 9));
            if (code != null && Intrinsics.areEqual(item.getCode(), code)) {
                ((Chip) chipBinding.root).setChecked(true);
            }
            this.activity.getBinding().lineChipGroup.addView((Chip) chipBinding.root);
        }
    }
}
