package app.timetable;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.ui.time.TimetableActivity;

import app.metro.util.MetroLineUtils;
import app.task.ChipBinding;
import app.ui.clicks.ClickDispatcher;
import app.util.SpannedTextKt;

import hf.l_2;

import if_.j_2;
import if_.k_2;

import java.util.List;
import java.util.WeakHashMap;

import p0.d0;
import p0.p0_2;

/**
 * Rebuilds the line chips for the given stations. The chip whose code matches the selected station
 * starts checked.
 */
public final class TimetableStationChipsBinder extends k_2 implements l_2 {
    public final TimetableActivity activity;

    public TimetableStationChipsBinder(TimetableActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List<StationEntity>) obj);
        return we.i_2.a;
    }

    private void invoke(List<StationEntity> items) {
        String code;
        ChipBinding chipBinding;
        // Old chips are removed first, so repeated updates do not stack duplicates.
        this.activity.getBinding().lineChipGroup.removeAllViews();
        StationEntity selectedStation = this.activity.getViewModel().selectedStation.d();
        if (selectedStation == null) {
            code = null;
        } else {
            code = selectedStation.getCode();
        }
        for (StationEntity item : items) {
            chipBinding = ChipBinding.inflate(this.activity.getLayoutInflater());
            // Each chip gets a freshly generated view id and carries its station as its tag.
            WeakHashMap<View, p0_2> weakHashMap = d0.a;
            ((Chip) chipBinding.root).setId(d0.e_2.a());
            ((Chip) chipBinding.root).setTag(item);
            ((Chip) chipBinding.root).setChipBackgroundColor(f0.a_2.getColorStateList(this.activity, MetroLineUtils.getLineSelectorColor(item.getLine())));
            ((Chip) chipBinding.root).setTextColor(f0.a_2.getColor(this.activity, MetroLineUtils.getLineColor(item.getLine())));
            ((Chip) chipBinding.root).setText(SpannedTextKt.bold(MetroLineUtils.getLineName(this.activity, item.getLine())));
            ((Chip) chipBinding.root).setOnClickListener(new ClickDispatcher(this.activity, 9));
            // With no selected station no chip starts checked. Every item sharing the selected
            // code would be checked.
            if (code != null && j_2.a(item.getCode(), code)) {
                ((Chip) chipBinding.root).setChecked(true);
            }
            this.activity.getBinding().lineChipGroup.addView((Chip) chipBinding.root);
        }
    }
}
