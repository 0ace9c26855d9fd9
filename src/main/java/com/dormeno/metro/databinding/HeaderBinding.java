/*
 * Header wrapper over MainHeaderBinding. It copies each view reference once and adds alias fields
 * for the names the header code uses. Aliases and originals are the same objects, so a listener or
 * visibility set through one name applies to the view behind every name for it. MainContentBinding
 * creates exactly one instance per content binding.
 */
package com.dormeno.metro.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * The main screen's station header (layout main_header): the views of the generated
 * MainHeaderBinding, its root and chips row also under the names the header's code reads them by
 * (root, lineContainer, favoriteChip).
 */
public final class HeaderBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout lineItemLayout;
    public final LinearLayout lineContainer;
    public final Chip realtimeBtn;
    public final Chip favoriteChip;
    public final Button refreshTimeBtn;
    public final ProgressBar loadingProgressbar;
    public final Button closeHeaderBtn;
    public final TextView selectLineTxt;
    public final StationNameLayoutBinding stationNameLayout;
    public final HeaderStationNavBinding stationNav;
    public final TextView stationTimetableDesc;
    public final HeaderTimetableBinding timetableLayout;
    public final LinearProgressIndicator progressIndicator;

    /**
     * Package-private: MainContentBinding builds this from its generated header binding, and other
     * packages cannot construct it.
     */
    HeaderBinding(MainHeaderBinding binding) {
        this.root = binding.getRoot();
        this.lineItemLayout = binding.lineItemLayout;
        // lineContainer is the same LinearLayout as lineItemLayout. Views added through either
        // name appear in the one layout.
        this.lineContainer = binding.lineItemLayout;
        this.realtimeBtn = binding.realtimeBtn;
        // favoriteChip is the same Chip as realtimeBtn. Because setOnClickListener replaces the
        // previous listener, setting one through favoriteChip removes one set through realtimeBtn,
        // and the reverse.
        this.favoriteChip = binding.realtimeBtn;
        this.refreshTimeBtn = binding.refreshTimeBtn;
        this.loadingProgressbar = binding.loadingProgressbar;
        this.closeHeaderBtn = binding.closeHeaderBtn;
        this.selectLineTxt = binding.selectLineTxt;
        this.stationNameLayout = binding.stationNameLayout;
        this.stationNav = binding.stationNav;
        this.stationTimetableDesc = binding.stationTimetableDesc;
        this.timetableLayout = binding.timetableLayout;
        this.progressIndicator = binding.progressIndicator;
    }

    /**
     * Returns the same object as the public root field.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
