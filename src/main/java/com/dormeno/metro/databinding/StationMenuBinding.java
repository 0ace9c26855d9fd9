/*
 * Station-menu wrapper over MainStationMenuBinding. It copies each button reference once, so this
 * class adds no state of its own. Each field refers to the same view as in the generated binding.
 * MainContentBinding builds it once.
 */
package com.dormeno.metro.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The main screen's station menu card (layout main_station_menu): the views of the generated
 * MainStationMenuBinding, its root also as the field the menu's code reads (root).
 */
public final class StationMenuBinding implements ViewBinding {
    public final FrameLayout root;
    public final LinearLayout container;
    public final MaterialButton infoBtn;
    public final MaterialButton timetableBtn;
    public final MaterialButton realtimeBtn;
    public final MaterialButton bikeBtn;
    public final MaterialButton startBtn;
    public final MaterialButton transitBtn;
    public final MaterialButton arrivalBtn;
    public final MaterialButton mapBtn;
    public final MaterialButton busBtn;

    /**
     * Package-private: MainContentBinding creates it from the generated menu binding when it
     * builds itself.
     */
    StationMenuBinding(MainStationMenuBinding binding) {
        // root is public and is also what getRoot returns, so both give the same FrameLayout.
        this.root = binding.getRoot();
        this.container = binding.container;
        this.infoBtn = binding.infoBtn;
        this.timetableBtn = binding.timetableBtn;
        this.realtimeBtn = binding.realtimeBtn;
        this.bikeBtn = binding.bikeBtn;
        this.startBtn = binding.startBtn;
        this.transitBtn = binding.transitBtn;
        this.arrivalBtn = binding.arrivalBtn;
        this.mapBtn = binding.mapBtn;
        this.busBtn = binding.busBtn;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
