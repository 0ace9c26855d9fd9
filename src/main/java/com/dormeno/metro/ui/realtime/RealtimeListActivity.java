/*
 * Shows realtime train positions for a station's lines, either as a list or on a zoomable map,
 * switched by a stored preference. onCreate resolves the station from the intent extra or from a
 * station_code deep link. It then builds the line chips, list adapter and map, and subscribes UI
 * handlers to the view model's LiveData streams. Views are reached through a binding that is
 * inflated lazily, and the view model through ViewModelLazy; both are set up once in the
 * constructor. Banner ads start with AdMob or AdFit depending on the session's service status, and
 * each can fall back to the other once. Back presses and the toolbar up button both go through
 * exitScreen.
 */
package com.dormeno.metro.ui.realtime;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.i_2;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.model.ServiceStatus;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;

import app.task.ChipBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.store.ViewUtils;

import app.ui.AlertDialogFragment;
import app.ui.OnItemClickListener;

import app.realtime.ui.GestureTouchListener;
import app.realtime.ui.RealtimeItem;
import app.realtime.ui.RealtimeAdapter;
import app.realtime.ui.RealtimeDiffCallback;
import app.realtime.ui.ItemSelectedHandler;
import app.realtime.ui.MapViewCallback;
import app.realtime.ui.MapGestureListener;
import app.realtime.ui.RefreshStateHandler;
import app.realtime.ui.StationSelectedHandler;
import app.realtime.ui.RouteListHandler;
import app.realtime.ui.SubwayPositionUpdater;
import app.realtime.ui.CountdownProgressHandler;
import app.realtime.ui.StationAdapterUpdater;
import app.realtime.ui.ViewModeClickListener;
import app.realtime.ui.StationClickListener;
import app.realtime.ui.InjectableActivity;

import app.ui.clicks.ClickDispatcher;

import app.db.dao.MetroDao;

import calendar.LineStations;

import app.metro.util.MetroLineUtils;

import app.util.SpannedTextKt;

import session.SessionData;

import logging.AppLog;

import prefs.PreferenceStore;

import bindings.ActivityRealtimeListBinding;

import kotlin.LazyKt;

public final class RealtimeListActivity extends InjectableActivity implements OnItemClickListener {

    /**
     * pref, metroDao and sessionData are never assigned in this class. onCreate dereferences pref
     * (through applyViewMode) and sessionData after super.onCreate returns, so both must be set by
     * then or a NullPointerException follows.
     */
    public PreferenceStore pref;
    public MetroDao metroDao;
    public SessionData sessionData;
    /**
     * Set only when the intent carries a non-empty station_code query parameter. exitScreen reads
     * it to decide whether to open the main screen before finishing.
     */
    public boolean fromDeepLink = false;

    /**
     * Created in the constructor, but the layout is inflated only on the first getBinding() call;
     * every later call returns the same binding.
     */
    public final Lazy binding$delegate;
    public final ViewModelLazy viewModel$delegate;
    /**
     * True when the session asks for AdFit first. It decides the banner order in onCreate and
     * limits how the two ad failure handlers hand off to each other (traced at showAdMobBanner).
     */
    public boolean adfitFallback = false;

    /**
     * Enabled from creation and registered in onCreate with this activity as lifecycle owner, so
     * back presses while the screen is alive go to exitScreen instead of the default finish.
     */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            exitScreen();
        }
    };

    public static final int DEFAULT_CODE = 0;

    /**
     * Only wires up the lazy binding and view model. No view is inflated and no view model is
     * created until the first getBinding() or getViewModel() call, and onCreate makes both.
     */
    public RealtimeListActivity() {
        // Inflates the layout and binds every required child view.
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                View view = RealtimeListActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_realtime_list, null, false);
                // id always holds the ID of the view about to be checked, so when a lookup returns
                // null the exception below names that view. For example, if adView is found but
                // adfitView is not, id is R.id.adfitView when the chain falls through.
                int id = R.id.adView;
                AdView adView = (AdView) ViewUtils.findChildViewById(view, R.id.adView);
                if (adView != null) {
                    id = R.id.adfitView;
                    BannerAdView adfitView = (BannerAdView) ViewUtils.findChildViewById(view, R.id.adfitView);
                    if (adfitView != null) {
                        id = R.id.app_bar;
                        // app_bar, header_layout and lines_alert must be present for inflation to
                        // succeed, but they are not kept in the binding.
                        if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.app_bar) != null) {
                            id = R.id.change_view_btn;
                            MaterialButton changeViewBtn = (MaterialButton) ViewUtils.findChildViewById(view, R.id.change_view_btn);
                            if (changeViewBtn != null) {
                                id = R.id.count_progressbar;
                                CircularProgressIndicator countProgressbar = (CircularProgressIndicator) ViewUtils.findChildViewById(view,
                                        R.id.count_progressbar);
                                if (countProgressbar != null) {
                                    id = R.id.header_layout;
                                    if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.header_layout) != null) {
                                        id = R.id.lines_alert;
                                        if ((TextView) ViewUtils.findChildViewById(view, R.id.lines_alert) != null) {
                                            id = R.id.lines_layout;
                                            ChipGroup linesLayout = (ChipGroup) ViewUtils.findChildViewById(view,
                                                    R.id.lines_layout);
                                            if (linesLayout != null) {
                                                id = R.id.list_view;
                                                RecyclerView listView = (RecyclerView) ViewUtils.findChildViewById(view,
                                                        R.id.list_view);
                                                if (listView != null) {
                                                    id = R.id.metro_map_view;
                                                    MetroMapView metroMapView = (MetroMapView) ViewUtils.findChildViewById(view,
                                                            R.id.metro_map_view);
                                                    if (metroMapView != null) {
                                                        id = R.id.refresh_btn;
                                                        MaterialButton refreshBtn = (MaterialButton) ViewUtils.findChildViewById(view,
                                                                R.id.refresh_btn);
                                                        if (refreshBtn != null) {
                                                            id = R.id.refresh_progressbar;
                                                            CircularProgressIndicator refreshProgressbar = (CircularProgressIndicator) ViewUtils.findChildViewById(view,
                                                                    R.id.refresh_progressbar);
                                                            if (refreshProgressbar != null) {
                                                                id = R.id.scroll_lines_layout;
                                                                HorizontalScrollView scrollLinesLayout = (HorizontalScrollView) ViewUtils.findChildViewById(view,
                                                                        R.id.scroll_lines_layout);
                                                                if (scrollLinesLayout != null) {
                                                                    id = R.id.toolbar;
                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewUtils.findChildViewById(view,
                                                                            R.id.toolbar);
                                                                    if (toolbar != null) {
                                                                        id = R.id.zoom_in_btn;
                                                                        MaterialButton zoomInBtn = (MaterialButton) ViewUtils.findChildViewById(view,
                                                                                R.id.zoom_in_btn);
                                                                        if (zoomInBtn != null) {
                                                                            id = R.id.zoom_layout;
                                                                            LinearLayout zoomLayout = (LinearLayout) ViewUtils.findChildViewById(view,
                                                                                    R.id.zoom_layout);
                                                                            if (zoomLayout != null) {
                                                                                id = R.id.zoom_out_btn;
                                                                                MaterialButton zoomOutBtn = (MaterialButton) ViewUtils.findChildViewById(view,
                                                                                        R.id.zoom_out_btn);
                                                                                if (zoomOutBtn != null) {
                                                                                    // The inflated root is cast to ConstraintLayout, so
                                                                                    // the layout's root element must be one or the cast
                                                                                    // throws.
                                                                                    return new ActivityRealtimeListBinding((ConstraintLayout) view,
                                                                                            adView, adfitView, changeViewBtn, countProgressbar, linesLayout,
                                                                                            listView, metroMapView, refreshBtn, refreshProgressbar,
                                                                                            scrollLinesLayout, toolbar, zoomInBtn, zoomLayout,
                                                                                            zoomOutBtn);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required child is missing. Instead of returning a partial
                // binding, inflation fails with the resource name of the first view not found.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // lazy with no mode argument synchronizes initialization, so concurrent first calls still
        // inflate only once.
        binding$delegate = LazyKt.lazy(new BindingInflater());
        // The three providers are invoked only when the view model is first requested. They supply
        // the store, the factory and the creation extras, in the order ViewModelLazy takes them.
        viewModel$delegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(RealtimeListVm.class),
                new ViewModelStoreProvider(this),
                new DefaultFactoryProvider(this),
                new CreationExtrasProvider(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This first getBinding() call triggers inflation; all later view access in the class uses
        // the same binding.
        setContentView(getBinding().root);

        StationEntity station = null;
        // From API 33 the class-checked overload of getParcelableExtra is used; older versions
        // need the deprecated untyped call.
        if (Build.VERSION.SDK_INT >= 33) {
            station = getIntent().getParcelableExtra("station", StationEntity.class);
        } else {
//noinspection deprecation
            station = getIntent().getParcelableExtra("station");
        }

        // A deep link with a non-empty station_code overrides any station extra. Whatever the DAO
        // returns for the code replaces the extra.
        Uri deepLinkData = getIntent().getData();
        if (deepLinkData != null) {
            String param = deepLinkData.getQueryParameter("station_code");
            if (!(param == null || param.length() == 0)) {
                fromDeepLink = true;
                station = getMetroDao().findByCode(param);
            }
        }

        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The title first uses the station's name. It switches to the English name when the
        // default locale's display language differs from Korean's; both are rendered in the
        // default locale, so they match only when that language is Korean.
        setTitle(getString(R.string.realtime_subway_position) + '(' +
                 (station != null ? station.getName() : null) + ')');
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            setTitle(getString(R.string.realtime_subway_position) + '(' +
                     (station != null ? station.getEnglishName() : null) + ')');
        }

        getBinding().refreshBtn.setOnClickListener(new ClickDispatcher(this, 8));

        // The stored mode is applied before the adapter and map content are attached, so the list
        // or the map is visible from the start.
        applyViewMode();
        getBinding().changeViewBtn.setOnClickListener(new ViewModeClickListener(this, 0));

        // The station must be in the view model before populateLineChips runs, because that method
        // reads lineQuery and may call requestLine for the station's line.
        getViewModel().setSelectedStation(station);

        populateLineChips(station);

        getBinding().listView.setAdapter(new RealtimeAdapter(getMetroDao(),
                                                      station,
                                                      new ItemSelectedHandler(this),
                                                      new RealtimeDiffCallback()));
        // The map takes the pan limit and minimum scale type as integer constants. Its image is
        // loaded from app assets through the path MetroLineUtils builds.
        getBinding().metroMapView.setPanLimit(3);
        getBinding().metroMapView.setMinimumScaleType(2);
        getBinding().metroMapView.setImage(ImageSource.asset(MetroLineUtils.getMapImagePath("Se")));
        getBinding().metroMapView.setOnImageEventListener(new MapViewCallback(this, station));

        // Touches on the map go through a GestureDetector wrapped in GestureTouchListener, and the
        // detector hands recognized gestures to MapGestureListener.
        GestureDetector detector = new GestureDetector(this, new MapGestureListener(this));
        getBinding().metroMapView.setOnTouchListener(new GestureTouchListener(detector));

        getBinding().zoomInBtn.setOnClickListener(new ViewModeClickListener(this, 1));
        getBinding().zoomOutBtn.setOnClickListener(new StationClickListener(this, 1));

        // A null station or null line code becomes the empty string, so contains() always gets a
        // non-null key. The dialog appears whenever that key is not among the codes LineStations
        // returns.
        ArrayList<String> lines = LineStations.lineCodes();
        String lineCode;
        if (station == null || (lineCode = station.getLineCode()) == null) {
            lineCode = "";
        }
        if (!lines.contains(lineCode)) {//not support realtime position
            AlertDialogFragment dialog = new AlertDialogFragment(
                    getString(R.string.alert),
                    getString(R.string.not_support_realtime_position_line),
                    getString(R.string.ok));
            dialog.show(getSupportFragmentManager(), "NotSupportDialog");
        }

        // Each observer is registered with this activity as owner. It receives the latest value
        // once the activity is started and is removed on destroy. Each handler is a Kotlin
        // function wrapped in FunctionObserver.
        getViewModel().refreshState.observe(this, new FunctionObserver(new RefreshStateHandler(this)));
        getViewModel().stationLiveData.observe(this, new FunctionObserver(new StationSelectedHandler(this)));
        getViewModel().lineQuery.observe(this, new FunctionObserver(new RouteListHandler(this)));
        getViewModel().subwayPositions.observe(this, new FunctionObserver(new SubwayPositionUpdater(this)));
        getViewModel().countdown.observe(this, new FunctionObserver(new CountdownProgressHandler(this)));
        getViewModel().stationItems.observe(this, new FunctionObserver(new StationAdapterUpdater(this)));

        // Only an ad type of exactly "adfit" starts with AdFit; a null status or any other type
        // starts with AdMob.
        ServiceStatus status = sessionData.serviceStatus;
        if (status != null && Intrinsics.areEqual(status.getAdType(), "adfit")) {
            adfitFallback = true;
        }
        if (adfitFallback) {
            loadAdfitBanner();
        }
        else {
            showAdMobBanner();
        }

        // Registering with the activity as owner removes the callback automatically when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    /**
     * Shows and loads the AdMob banner. On failure it tries AdFit only when AdMob was the first
     * choice (adfitFallback false); on success it hides the AdFit view. AdFit's failure handler
     * goes back to AdMob only when adfitFallback is true, so each network is tried once. With the
     * flag false: AdMob fails, AdFit loads, AdFit fails, nothing more. With it true: AdFit fails,
     * AdMob loads, AdMob fails, nothing more.
     */
    public final void showAdMobBanner() {
        AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").build();
        getBinding().adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                if (!adfitFallback) {
                    loadAdfitBanner();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Logs the response info of the served ad once loading succeeds.
                AppLog.writer.write("Ad Info: " + getBinding().adView.getResponseInfo());

                View adfitView = getBinding().adfitView;
                Intrinsics.checkNotNullExpressionValue(adfitView, "binding.adfitView");
                // 8 is View.GONE: a loaded AdMob banner removes the AdFit view from the layout, so
                // only one banner takes space.
                adfitView.setVisibility(8);
            }
        });

        View adView = getBinding().adView;
        Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
        // 0 is View.VISIBLE. The view is shown before loading starts and stays visible after a
        // failure unless an AdFit load later hides it.
        adView.setVisibility(0);
        getBinding().adView.loadAd(adRequest);
    }

    /**
     * Rebuilds the chip group with one chip per line code from LineStations, in that order.
     * Removing all views first keeps repeated calls from stacking duplicate chips.
     */
    public final void populateLineChips(StationEntity station) {
        getBinding().linesLayout.removeAllViews();
        ArrayList<String> lineCodes = LineStations.lineCodes();
        for (int i = 0, size = lineCodes.size(); i < size; ++i) {
            // Each chip gets a freshly generated view ID, its line code as tag, the line's colors,
            // a bold line name, and a StationClickListener for taps.
            ChipBinding lineChipBinding = ChipBinding.inflate(getLayoutInflater());

            ((Chip) lineChipBinding.chip).setId(ViewCompat.generateViewId());
            ((Chip) lineChipBinding.chip).setTag(lineCodes.get(i));
            ((Chip) lineChipBinding.chip).setChipBackgroundColor(
                    ContextCompat.getColorStateList(this, MetroLineUtils.getLineSelectorColor(lineCodes.get(i))));
            ((Chip) lineChipBinding.chip).setTextColor(
                    ContextCompat.getColor(this, MetroLineUtils.getLineColor(lineCodes.get(i))));
            ((Chip) lineChipBinding.chip).setText(SpannedTextKt.bold(MetroLineUtils.getLineName(this, lineCodes.get(i))));
            ((Chip) lineChipBinding.chip).setOnClickListener(new StationClickListener(this, 0));

            // A chip starts checked when the view model already has that line selected.
            String line = getViewModel().lineQuery.getValue();
            if (line != null && Intrinsics.areEqual(line, lineCodes.get(i))) {
                ((Chip) lineChipBinding.chip).setChecked(true);
            }
            // With no line selected yet, the chip for the station's own line is checked and that
            // line is requested. For example, a station on line "2" with lineQuery null checks the
            // "2" chip and calls requestLine("2"). The station != null test in the comparison
            // keeps station.getLineCode() from running on a null station, provided no listed code
            // is null.
            if (getViewModel().lineQuery.getValue() == null &&
                    Intrinsics.areEqual(station != null ? station.getLineCode() : null, lineCodes.get(i))) {
                getViewModel().requestLine(station.getLineCode());
                ((Chip) lineChipBinding.chip).setChecked(true);
            }

            // Chips are appended in loop order, so the on-screen order matches
            // LineStations.lineCodes().
            getBinding().linesLayout.addView((Chip) lineChipBinding.chip);
        }

        // Posted on the chip group's queue with a 250 ms delay, so it runs only after this method
        // returns and the chips added above are in the group.
        getBinding().linesLayout.postDelayed(new i_2(this, 23), 250L);
    }

    /**
     * Reads real_view_type, which defaults to 0. The value 1 shows the map and its zoom controls
     * and hides the list. Any other value, including a missing key, shows the list and hides the
     * map and zoom. The toggle button's icon changes with the mode, and View.GONE (8) means hidden
     * views take no layout space.
     */
    public final void applyViewMode() {
        int i = getPrefs().preferences.getInt("real_view_type", 0);
        if (i != 1) {
            getBinding().changeViewBtn.setIconResource(R.drawable.round_map_24);

            View listView = getBinding().listView;
            Intrinsics.checkNotNullExpressionValue(listView, "binding.listView");
            listView.setVisibility(0);

            View metroMapView = getBinding().metroMapView;
            Intrinsics.checkNotNullExpressionValue(metroMapView, "binding.metroMapView");
            metroMapView.setVisibility(8);

            View zoomLayout = getBinding().zoomLayout;
            Intrinsics.checkNotNullExpressionValue(zoomLayout, "binding.zoomLayout");
            zoomLayout.setVisibility(8);
        } else {
            getBinding().changeViewBtn.setIconResource(R.drawable.round_view_list_24);

            View listView = getBinding().listView;
            Intrinsics.checkNotNullExpressionValue(listView, "binding.listView");
            listView.setVisibility(8);

            View metroMapView = getBinding().metroMapView;
            Intrinsics.checkNotNullExpressionValue(metroMapView, "binding.metroMapView");
            metroMapView.setVisibility(0);

            View zoomLayout = getBinding().zoomLayout;
            Intrinsics.checkNotNullExpressionValue(zoomLayout, "binding.zoomLayout");
            zoomLayout.setVisibility(0);
        }
    }

    /**
     * The first call inflates the layout and throws NullPointerException naming the first missing
     * required view; later calls return the cached binding.
     */
    public final ActivityRealtimeListBinding getBinding() {
        return (ActivityRealtimeListBinding) binding$delegate.getValue();
    }

    /**
     * Resolved from the activity's ViewModelStore on the first call and cached, so the same
     * instance is returned for as long as the store keeps it.
     */
    public final RealtimeListVm getViewModel() {
        return (RealtimeListVm) viewModel$delegate.getValue();
    }

    /**
     * Builds list rows for one line code by joining LineStations name arrays in a fixed order,
     * pairing each row with a terminal label. Some arrays get an empty label; others are labeled
     * with the name of a station fetched from the DAO by name and line code. If the DAO returns no
     * station or a station with a null name, the label is empty. An unmatched code gives an empty
     * list, and a null line throws NullPointerException from the String switch.
     */
    public final ArrayList<RealtimeItem> getStationsByLine(String line) {
        ArrayList<RealtimeItem> stations = new ArrayList<RealtimeItem>();
        switch (line) {
            case "1": {
                for (String name : LineStations.stationListA) {
                    // checkNotNullExpressionValue throws on a null entry, so each array must hold
                    // only non-null names.
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }

                // The lookup runs once per segment, not once per row, and its name labels every
                // row of stationListB.
                StationEntity station = getMetroDao().findStation("신창", "1");

                for (String name : LineStations.stationListB) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    String terminal;
                    if (station != null) {
                        terminal = station.getName();
                        if (terminal == null) {
                            terminal = "";
                        }
                    } else {
                        terminal = "";
                    }
                    stations.add(new RealtimeItem(name, terminal));
                }

                // The same variable is reassigned, so rows of stationListC get this second
                // lookup's name, not the first one's.
                station = getMetroDao().findStation("인천", "1");

                for (String name : LineStations.stationListC) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    String terminal;
                    if (station != null) {
                        terminal = station.getName();
                        if (terminal == null) {
                            terminal = "";
                        }
                    } else {
                        terminal = "";
                    }
                    stations.add(new RealtimeItem(name, terminal));
                }
                break;
            }
            // Line "2" follows the same three-part pattern as line "1": one unlabeled array, then
            // two arrays each labeled from its own DAO lookup.
            case "2": {
                for (String name : LineStations.stationListD) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }

                StationEntity station = getMetroDao().findStation("신설동", "2");

                for (String name : LineStations.stationListE) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    String terminal;
                    if (station != null) {
                        terminal = station.getName();
                        if (terminal == null) {
                            terminal = "";
                        }
                    } else {
                        terminal = "";
                    }
                    stations.add(new RealtimeItem(name, terminal));
                }

                station = getMetroDao().findStation("까치산", "2");

                for (String name : LineStations.stationListF) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    String terminal;
                    if (station != null) {
                        terminal = station.getName();
                        if (terminal == null) {
                            terminal = "";
                        }
                    } else {
                        terminal = "";
                    }
                    stations.add(new RealtimeItem(name, terminal));
                }
                break;
            }
            // Single-array lines such as this one add every name with an empty terminal label.
            case "3":
                for (String name : LineStations.stationListG) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "4":
                for (String name : LineStations.stationListH) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            // Line "5" repeats the three-part pattern: stationListI unlabeled, then stationListJ
            // and stationListK labeled from two separate lookups.
            case "5": {
                for (String name : LineStations.stationListI) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }

                StationEntity station = getMetroDao().findStation("하남검단산", "5");

                for (String name : LineStations.stationListJ) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    String terminal;
                    if (station != null) {
                        terminal = station.getName();
                        if (terminal == null) {
                            terminal = "";
                        }
                    } else {
                        terminal = "";
                    }
                    stations.add(new RealtimeItem(name, terminal));
                }

                station = getMetroDao().findStation("마천", "5");

                for (String name : LineStations.stationListK) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    String terminal;
                    if (station != null) {
                        terminal = station.getName();
                        if (terminal == null) {
                            terminal = "";
                        }
                    } else {
                        terminal = "";
                    }
                    stations.add(new RealtimeItem(name, terminal));
                }
                break;
            }
            case "6":
                for (String name : LineStations.stationListL) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "7":
                for (String name : LineStations.stationListM) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "8":
                for (String name : LineStations.stationListN) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "9":
                for (String name : LineStations.stationListO) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "kyeo":
                for (String name : LineStations.stationListY) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "kong":
                for (String name : LineStations.stationListS) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            // "kyun" has no unlabeled part: both of its arrays are labeled, each from its own DAO
            // lookup.
            case "kyun": {
                StationEntity station = getMetroDao().findStation("지평", "kyun");

                for (String name : LineStations.stationListQ) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    String terminal;
                    if (station != null) {
                        terminal = station.getName();
                        if (terminal == null) {
                            terminal = "";
                        }
                    } else {
                        terminal = "";
                    }
                    stations.add(new RealtimeItem(name, terminal));
                }

                station = getMetroDao().findStation("서울역", "kyun");

                for (String name : LineStations.stationListR) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    String terminal;
                    if (station != null) {
                        terminal = station.getName();
                        if (terminal == null) {
                            terminal = "";
                        }
                    } else {
                        terminal = "";
                    }
                    stations.add(new RealtimeItem(name, terminal));
                }
                break;
            }
            case "chun":
                for (String name : LineStations.stationListP) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "sinb":
                for (String name : LineStations.stationListT) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "seoh":
                for (String name : LineStations.stationListZ) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "uise":
                for (String name : LineStations.stationListU) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            // "subu" joins three arrays, V then X then W, all unlabeled; this order is the row
            // order.
            case "subu":
                for (String name : LineStations.stationListV) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }

                for (String name : LineStations.stationListX) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }

                for (String name : LineStations.stationListW) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
            case "sl":
                for (String name : LineStations.stationListExtra) {
                    Intrinsics.checkNotNullExpressionValue(name, "stationName");
                    stations.add(new RealtimeItem(name, ""));
                }
                break;
        }

        return stations;
    }

    /**
     * Returns the field as it is, with no null check; applyViewMode dereferences the result
     * directly.
     */
    public final PreferenceStore getPrefs() {
        return pref;
    }

    /**
     * Returns the field directly. onCreate's deep-link branch calls a method on it, and
     * getStationsByLine uses it without a null check.
     */
    public final MetroDao getMetroDao() {
        return metroDao;
    }

    /**
     * When the screen was opened by a deep link, the intent's data is cleared and MainActivity is
     * started before finishing. Leaving then lands on the main screen; otherwise the method only
     * finishes. After the clear, getIntent().getData() on this activity returns null.
     */
    public final void exitScreen() {
        if (fromDeepLink) {
            getIntent().setData(null);
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Configures, shows and loads the AdFit banner, and ties its pause, resume and destroy calls
     * to this activity's lifecycle. A successful load hides the AdMob view. A failure switches to
     * AdMob only when AdFit was the first choice, as traced at showAdMobBanner.
     */
    public final void loadAdfitBanner() {
        getBinding().adfitView.setClientId(getString(R.string.adfit_unit_id));
        getBinding().adfitView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                View adView = getBinding().adView;
                Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
                adView.setVisibility(8);
            }

            @Override
            public void onAdFailed(int errorCode) {
                if (adfitFallback) {
                    showAdMobBanner();
                }
            }

            @Override
            public void onAdClicked() {
            }
        });

        // An observer is added on every call. If it is added after the activity is already
        // resumed, as from AdMob's failure callback, the lifecycle replays the missed events, so
        // onResume still calls resume() on the banner.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onCreate(LifecycleOwner owner) {
            }

            @Override
            public void onStart(LifecycleOwner owner) {
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                getBinding().adfitView.resume();
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                getBinding().adfitView.pause();
            }

            @Override
            public void onStop(LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                // The banner is destroyed together with the activity, so it must not be used after
                // onDestroy.
                getBinding().adfitView.destroy();
            }
        });

        View adfitView = getBinding().adfitView;
        Intrinsics.checkNotNullExpressionValue(adfitView, "binding.adfitView");
        // Made visible before loadAd, so the AdFit view takes its space while the request is in
        // flight.
        adfitView.setVisibility(0);
        getBinding().adfitView.loadAd();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button enabled in onCreate leaves through exitScreen, the same path as a back
        // press.
        if (item.getItemId() == android.R.id.home) {
            exitScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onClick(View view, String tagName) {
        // view must be non-null or checkNotNullParameter throws; tagName may be null.
        Intrinsics.checkNotNullParameter(view, "view");

        // The dialog tag is compared, but no action follows.
        Intrinsics.areEqual(tagName, "NotSupportDialog");
    }
}
