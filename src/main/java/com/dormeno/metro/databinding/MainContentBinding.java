/*
 * Map-area wrapper over ContentMainBinding. It copies the view references and gives several views
 * more than one name: the map has four, the search box two and the header three. It also builds
 * the nested header and station-menu wrappers exactly once, so every name for them shares the same
 * instance. ActivityMainBinding is the only code shown that constructs it. Because views are
 * shared, state set through any alias, such as a listener, text or a zoom change on the map, is
 * visible through all the others.
 */
package com.dormeno.metro.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dormeno.metro.view.MetroMapView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The main screen's map area (layout content_main): the views of the generated
 * ContentMainBinding, the map, search box and header also under the other names the main
 * screen's code reads them by.
 */
public final class MainContentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialToolbar toolbar;
    public final MaterialCardView appbarCard;
    /**
     * searchInput and searchStation are one AutoCompleteTextView, so text, adapters and listeners
     * set through either name act on the same box.
     */
    public final AutoCompleteTextView searchInput;
    public final AutoCompleteTextView searchStation;
    public final ShapeableImageView searchClearBtn;
    /**
     * mapView, mapImgView, metroMapView and metroMap all refer to the same MetroMapView instance,
     * so there is only one map.
     */
    public final MetroMapView mapView;
    public final MetroMapView mapImgView;
    public final MetroMapView metroMapView;
    public final MetroMapView metroMap;
    public final StationMenuBinding stationMenuLayout;
    public final HeaderBinding mainTimetable;
    public final HeaderBinding mainHeaderLayout;
    public final HeaderBinding header;
    public final MaterialCardView linkNoticeLayout;
    public final TextView linkNoticeTxt;
    public final Button linkNoticeCloseBtn;
    public final LinearLayout weatherLayout;
    public final TextView weatherText;
    public final MaterialButton zoomInBtn;
    public final MaterialButton zoomOutBtn;
    public final MaterialButton locationBtn;
    public final CircularProgressIndicator locationProgressbar;
    public final MaterialButton showRoute;
    public final MaterialButton removeRoute;

    /**
     * Package-private constructor. ActivityMainBinding calls it once per main binding.
     */
    MainContentBinding(ContentMainBinding binding) {
        this.rootView = binding.getRoot();
        this.toolbar = binding.toolbar;
        this.appbarCard = binding.appbarCard;
        this.searchInput = binding.searchInput;
        this.searchStation = binding.searchInput;
        this.searchClearBtn = binding.searchClearBtn;
        this.mapView = binding.mapView;
        this.mapImgView = binding.mapView;
        this.metroMapView = binding.mapView;
        this.metroMap = binding.mapView;
        // Built once and kept, so stationMenuLayout always returns the same StationMenuBinding for
        // this content binding.
        this.stationMenuLayout = new StationMenuBinding(binding.stationMenuLayout);
        // The header wrapper is built once and then shared by mainTimetable, mainHeaderLayout and
        // header, so all three names refer to the same HeaderBinding.
        this.mainTimetable = new HeaderBinding(binding.mainTimetable);
        this.mainHeaderLayout = mainTimetable;
        this.header = mainTimetable;
        this.linkNoticeLayout = binding.linkNoticeLayout;
        this.linkNoticeTxt = binding.linkNoticeTxt;
        this.linkNoticeCloseBtn = binding.linkNoticeCloseBtn;
        this.weatherLayout = binding.weatherLayout;
        this.weatherText = binding.weatherText;
        this.zoomInBtn = binding.zoomInBtn;
        this.zoomOutBtn = binding.zoomOutBtn;
        this.locationBtn = binding.locationBtn;
        this.locationProgressbar = binding.locationProgressbar;
        this.showRoute = binding.showRoute;
        this.removeRoute = binding.removeRoute;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
