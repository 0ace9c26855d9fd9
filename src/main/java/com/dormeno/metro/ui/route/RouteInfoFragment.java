/*
 * Drives the route detail screen in three stages. The constructor wires lazies for RouteVm,
 * RouteInfoVm and the navigation arguments. M inflates and checks the layout, and W picks the
 * route by index, loads the map and starts observing. Three LiveData values,
 * RouteVm.timedRouteLive and RouteInfoVm's stopsLiveData and routeInfoLiveData, are observed
 * through TimedRouteObserver, RouteOverlayObserver and TimedRouteObserver2 for as long as the view
 * lives. The menu, time-selection and alarm-switch callbacks read routeInfoLiveData and RouteVm's
 * station fields, and a new departure choice goes back through RouteVm.loadTimedRoute together
 * with the sector choices kept in RouteInfoVm.routeSegments.
 */
package com.dormeno.metro.ui.route;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBindings;

import com.dormeno.metro.databinding.FragmentRouteInfoBinding;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.AlarmDataEntity;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.receiver.ArriveAlarmReceiver;
import com.dormeno.metro.view.MetroMapView;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.AlarmSwitchListener;
import app.ui.OnStationTimeSelectedListener;

import notification.NotificationFactory;

import androidx.core.view.MenuProvider;

import app.callback.MultiListener;

import app.route.RouteFinder;
import app.route.RouteAlert;
import app.route.RouteSector;
import app.route.RouteStop;
import app.route.TimedRoute;

import app.route2.BaseRouteInfoFragment;
import app.route2.MapReadyListener;
import app.route2.RouteInfoClickListener;
import routeinfo.RouteInfoFragmentArgs;
import app.route2.RouteInfoLayoutTask;
import app.route2.RouteOverlayObserver;
import app.route2.TimedRouteObserver;
import app.route2.TimedRouteObserver2;

import com.dormeno.metro.databinding.BottomSheetBinding;

import kotlin.LazyKt;

import app.metro.util.MetroLineUtils;

import kotlin.Lazy;

/**
 * Shows one timed route from RouteVm's list: a map image, a bottom sheet with the route, menu
 * actions, and arrival and transfer alarms. RouteVm lives in the activity's store. RouteInfoVm
 * lives in this fragment's own store, because ActivityProducer returns the fragment itself.
 */
public final class RouteInfoFragment extends BaseRouteInfoFragment implements OnStationTimeSelectedListener, AlarmSwitchListener, MenuProvider {

    public static final int defaultIndex = 0;
    public static final int DEFAULT_INDEX = defaultIndex;
    /**
     * Set only in M once every required view is found. It stays null until onCreateView has run,
     * and W, the menu actions and the map posts all dereference it.
     */
    public FragmentRouteInfoBinding binding;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Resolved on the first getValue, through getRouteVm. After that the same RouteVm is returned,
     * and the instance lives in the activity's ViewModelStore.
     */
    public final Lazy routeViewModel;
    public final Lazy routeInfoViewModel;
    /**
     * Parses RouteInfoFragmentArgs on first use. ArgumentsProducer throws IllegalStateException
     * when the fragment has no arguments, so reading routeIndex in W requires navigation to have
     * supplied them.
     */
    public final Lazy navArgs;
    /**
     * Launching it requests a single runtime permission named by the String argument. The granted
     * or denied result is delivered to the MultiListener built in the constructor.
     */
    public final ActivityResultLauncher<String> resultLauncher;
    public MetroDao metroDao;
    /**
     * userDao is dereferenced in onSwitchChanged without a null check, so it must be assigned
     * before an alarm switch is handled.
     */
    public RentaTecDao userDao;
    public boolean initialLoadDone;

    public RouteInfoFragment() {
        // Store, extras and factory all come from the activity, so RouteVm is not kept in this
        // fragment's own store.
        Lazy routeVmLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RouteVm.class),
                new ViewModelStoreProducer(this),
                new CreationExtrasProducer(this),
                new ViewModelFactoryProducer(this));

        this.routeViewModel = routeVmLazy;

        // LazyKt.lazy makes OwnerProducer run at most once. The store, extras and factory
        // producers below therefore all resolve the same owner, which is this fragment.
        ActivityProducer ownerProducer = new ActivityProducer(this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerProducer(ownerProducer));
        // None of these producers touches a store until RouteInfoVm is first requested.
        // ViewModelFactoryProvider falls back to this fragment's default factory when the owner
        // supplies none.
        Lazy routeInfoVmLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RouteInfoVm.class),
                new StoreProducer(ownerLazy),
                new ExtrasProducer(ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy));

        this.routeInfoViewModel = routeInfoVmLazy;

        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RouteInfoFragmentArgs.class), new ArgumentsProducer(this));

        // Activity result registration; must happen before the fragment is created.
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        MultiListener callback = new MultiListener(this, 25);
        this.resultLauncher = registerForActivityResult(contract, callback);
    }

    /**
     * Inflates fragment_route_info without attaching it to container, then checks each required
     * view before binding. missingId and missingSheetId are updated just before each lookup, so
     * the NullPointerException names the first view not found. For example, if pass_station_cnt is
     * absent, the block breaks with missingSheetId set to pass_station_cnt, and the message
     * resolves that name through sheetView's resources.
     */
    public final View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.fragment_route_info, container, false);
        int missingId = R.id.bottom_sheet_layout;
        // The sheet is looked up first. If it is absent, missingId still holds bottom_sheet_layout
        // when the last throw is reached.
        View sheetView = ViewBindings.findChildViewById(view, R.id.bottom_sheet_layout);
        if (sheetView != null) {
            int missingSheetId = R.id.alarm_btn;
            // Every required view of the bottom sheet must be present.
            sheet:
            {
                // Each break leaves the labeled block and skips the root-level checks, landing on
                // the throw that reports missingSheetId.
                FloatingActionButton alarmBtn = (FloatingActionButton) ViewBindings.findChildViewById(sheetView, R.id.alarm_btn);
                if (alarmBtn == null) {
                    break sheet;
                }
                missingSheetId = R.id.arrival_time;
                TextView arrivalTime = (TextView) ViewBindings.findChildViewById(sheetView, R.id.arrival_time);
                if (arrivalTime == null) {
                    break sheet;
                }
                missingSheetId = R.id.cur_time_btn;
                MaterialButton curTimeBtn = (MaterialButton) ViewBindings.findChildViewById(sheetView, R.id.cur_time_btn);
                if (curTimeBtn == null) {
                    break sheet;
                }
                missingSheetId = R.id.info_layout;
                // info_layout and route_layout are only checked for presence; they are not passed
                // into BottomSheetBinding.
                if ((LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.info_layout) == null) {
                    break sheet;
                }
                missingSheetId = R.id.last_time_btn;
                MaterialButton lastTimeBtn = (MaterialButton) ViewBindings.findChildViewById(sheetView, R.id.last_time_btn);
                if (lastTimeBtn == null) {
                    break sheet;
                }
                missingSheetId = R.id.next_time_btn;
                MaterialButton nextTimeBtn = (MaterialButton) ViewBindings.findChildViewById(sheetView, R.id.next_time_btn);
                if (nextTimeBtn == null) {
                    break sheet;
                }
                missingSheetId = R.id.pass_station_cnt;
                TextView passStationCnt = (TextView) ViewBindings.findChildViewById(sheetView, R.id.pass_station_cnt);
                if (passStationCnt == null) {
                    break sheet;
                }
                missingSheetId = R.id.pre_time_btn;
                MaterialButton preTimeBtn = (MaterialButton) ViewBindings.findChildViewById(sheetView, R.id.pre_time_btn);
                if (preTimeBtn == null) {
                    break sheet;
                }
                missingSheetId = R.id.route_layout;
                if ((ConstraintLayout) ViewBindings.findChildViewById(sheetView, R.id.route_layout) == null) {
                    break sheet;
                }
                missingSheetId = R.id.route_list_layout;
                LinearLayout routeListLayout = (LinearLayout) ViewBindings.findChildViewById(sheetView, R.id.route_list_layout);
                if (routeListLayout == null) {
                    break sheet;
                }
                missingSheetId = R.id.route_special_summary;
                TextView routeSpecialSummary = (TextView) ViewBindings.findChildViewById(sheetView, R.id.route_special_summary);
                if (routeSpecialSummary == null) {
                    break sheet;
                }
                missingSheetId = R.id.start_time;
                TextView startTime = (TextView) ViewBindings.findChildViewById(sheetView, R.id.start_time);
                if (startTime == null) {
                    break sheet;
                }
                missingSheetId = R.id.taken_time;
                TextView takenTime = (TextView) ViewBindings.findChildViewById(sheetView, R.id.taken_time);
                if (takenTime == null) {
                    break sheet;
                }
                missingSheetId = R.id.transfer_station_cnt;
                TextView transferStationCnt = (TextView) ViewBindings.findChildViewById(sheetView, R.id.transfer_station_cnt);
                if (transferStationCnt == null) {
                    break sheet;
                }
                // The sheet root is cast to ConstraintLayout, so a layout with a different root
                // type for the sheet throws ClassCastException here.
                ConstraintLayout sheetLayout = (ConstraintLayout) sheetView;
                BottomSheetBinding sheetBinding = new BottomSheetBinding(sheetLayout, alarmBtn, arrivalTime,
                        curTimeBtn, lastTimeBtn, nextTimeBtn, passStationCnt,
                        preTimeBtn, routeListLayout, routeSpecialSummary, startTime, takenTime,
                        transferStationCnt);
                // Root-level views are checked only after the whole sheet has passed. A missing
                // one falls out of the nested ifs to the throw below, with missingId naming it.
                missingId = R.id.coord_layout;
                CoordinatorLayout coordLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coord_layout);
                if (coordLayout != null) {
                    missingId = R.id.map_expand_btn;
                    MaterialButton mapExpandBtn = (MaterialButton) ViewBindings.findChildViewById(view, R.id.map_expand_btn);
                    if (mapExpandBtn != null) {
                        missingId = R.id.map_img_view;
                        MetroMapView mapImgView = (MetroMapView) ViewBindings.findChildViewById(view, R.id.map_img_view);
                        if (mapImgView != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            // The root view returned here is what onCreateView hands back to the
                            // fragment. binding is assigned before returning, so it is ready when
                            // onViewCreated calls W.
                            this.binding = FragmentRouteInfoBinding.bind(rootLayout);
                            return rootLayout;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(sheetView.getResources().getResourceName(missingSheetId)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Runs from onViewCreated, after M has set binding. It selects the route, configures the map
     * and the bottom sheet, then registers the observers and the menu provider in that order.
     */
    public final void W(Bundle savedInstanceState, View view) {
        MutableLiveData<TimedRoute> timedRouteLive = this.getRouteVm().timedRouteLive;
        ArrayList<TimedRoute> timedRouteList = this.getRouteVm().timedRouteListLive.getValue();
        // Picks the route at routeIndex from the navigation arguments; for example, routeIndex 1
        // over three routes picks the second. An index outside the list makes ArrayList.get throw
        // IndexOutOfBoundsException. If the list LiveData has no value yet, timedRouteLive is set
        // to null. setValue needs the main thread, which onViewCreated runs on.
        timedRouteLive.setValue(timedRouteList != null
                ? timedRouteList.get(((RouteInfoFragmentArgs) this.navArgs.getValue()).routeIndex) : null);
        setHasOptionsMenu(true);

        ((MetroMapView) this.binding.mapImgView).setPanLimit(3);
        ((MetroMapView) this.binding.mapImgView).setMinimumScaleType(2);
        ((MetroMapView) this.binding.mapImgView).setOnImageEventListener(new MapReadyListener(this));
        SubsamplingScaleImageView mapView = (MetroMapView) this.binding.mapImgView;
        StationEntity startStation = this.getRouteVm().startStation;
        String regionCode;
        // Falls back to the fixed region code "Se" when there is no start station or it has no
        // region code, so a map path is always requested.
        if (startStation == null || (regionCode = startStation.getRegionCode()) == null) {
            regionCode = "Se";
        }
        // The MapReadyListener was attached just before this call, so image events from this load
        // reach it. ImageSource.asset reads the path returned by MetroLineUtils from the app's
        // assets.
        mapView.setImage(ImageSource.asset(MetroLineUtils.getMapImagePath(regionCode)));

        // BottomSheetBehavior.from throws IllegalArgumentException when the sheet root is not a
        // CoordinatorLayout child whose layout params carry a BottomSheetBehavior. The layout task
        // posted right after is held by View.post until the sheet is attached, and then runs from
        // the UI thread's queue, after this method returns.
        BottomSheetBehavior behavior =
                BottomSheetBehavior.from(((BottomSheetBinding) this.binding.bottomSheetLayout).getRoot());

        this.bottomSheetBehavior = behavior;
        ((BottomSheetBinding) this.binding.bottomSheetLayout).getRoot().post(new RouteInfoLayoutTask(this, 0));
        ((MaterialButton) this.binding.mapExpandBtn).setOnClickListener(new RouteInfoClickListener(this, 3));
        LiveData timedRoute = this.getRouteVm().timedRouteLive;
        LifecycleOwner timedRouteOwner = getViewLifecycleOwner();
        Function1 timedRouteObserver = new TimedRouteObserver(this);
        // Each LiveData is observed with getViewLifecycleOwner, not the fragment. Its observers
        // are removed when the view is destroyed, so a recreated view gets only its own
        // registrations and no stale callbacks.
        timedRoute.observe(timedRouteOwner, new RouteObserver(timedRouteObserver));
        LiveData stops = this.getRouteInfoVm().stopsLiveData;
        LifecycleOwner stopsOwner = getViewLifecycleOwner();
        Function1 routeOverlayObserver = new RouteOverlayObserver(this);
        stops.observe(stopsOwner, new RouteObserver(routeOverlayObserver));
        LiveData routeInfo = this.getRouteInfoVm().routeInfoLiveData;
        LifecycleOwner routeInfoOwner = getViewLifecycleOwner();
        Function1 routeInfoObserver = new TimedRouteObserver2(this);
        routeInfo.observe(routeInfoOwner, new RouteObserver(routeInfoObserver));
        // With RESUMED, the provider is added once the view's lifecycle reaches resumed and is removed
        // when it drops below.
        this.requireActivity().addMenuProvider(this, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public final void j(Menu menu) {

    }

    /**
     * Runs when the provider is added at RESUMED. It inflates menu_route_info into the activity's
     * menu, and l then sets the bookmark items before the menu is shown.
     */
    public final void k(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_route_info, menu);
    }

    /**
     * Handles four item IDs and returns true for each, even when a required value is missing and
     * nothing happens. The try block is there because getPackageInfo declares the checked
     * PackageManager.NameNotFoundException, which rethrow passes on unchanged.
     */
    public final boolean d(MenuItem menuItem) {
        try {
            View postTarget;
            Runnable postAction;
            switch (menuItem.getItemId()) {
                case R.id.action_report_bug: {
                    // With no value in routeInfoLiveData, nothing is sent, but the item still
                    // counts as handled.
                    TimedRoute reportRoute = this.getRouteInfoVm().routeInfoLiveData.getValue();
                    if (reportRoute != null) {

                        String reportTitle = this.getString(R.string.report_route_error);
                        String routeText = this.buildRouteText(reportRoute);

                        String body = this.getString(R.string.app_name) + "\n" + routeText;
                        Context context = this.requireContext();
                        // versionName comes from this app's own package info. The subject is the
                        // report title followed directly by "(Ver.", the versionName and a closing
                        // parenthesis.
                        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                        String subject = reportTitle + "(Ver." + versionName + ")";
                        String[] recipients = {"bugreport@mail.example"};
                        Intent reportIntent = new Intent("android.intent.action.SENDTO");
                        // SENDTO with a bare mailto: URI narrows the handlers to mail apps.
                        // EXTRA_EMAIL takes the recipient array, and the body repeats the shape of
                        // the share text: the app name, a newline, then the route text.
                        reportIntent.setData(Uri.parse("mailto:"));
                        reportIntent.putExtra("android.intent.extra.EMAIL", recipients);
                        reportIntent.putExtra("android.intent.extra.SUBJECT", subject);
                        reportIntent.putExtra("android.intent.extra.TEXT", body);
                        Context currentContext = this.getContext();
                        if (currentContext != null) {
                            PackageManager packageManager = currentContext.getPackageManager();
                            if (packageManager != null) {
                                // The intent starts only when some activity resolves it. A device
                                // without a mail app therefore does nothing instead of throwing
                                // ActivityNotFoundException.
                                if (reportIntent.resolveActivity(packageManager) != null) {
                                    this.startActivity(reportIntent);
                                }
                            }
                        }
                    }
                    return true;
                }
                case R.id.action_share_route: {
                    TimedRoute shareRoute = this.getRouteInfoVm().routeInfoLiveData.getValue();
                    if (shareRoute != null) {
                        String routeText = this.buildRouteText(shareRoute);
                        String appName = this.getString(R.string.app_name);
                        String shareText = appName + "\n" + routeText;
                        Intent shareIntent = new Intent();
                        shareIntent.setAction("android.intent.action.SEND");
                        shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                        shareIntent.setType("text/plain");
                        // createChooser with a null title shows the system chooser with its
                        // default title, and the plain-text type lets any text-sharing app be
                        // picked.
                        this.startActivity(Intent.createChooser(shareIntent, (CharSequence) null));
                    }
                    return true;
                }
                case R.id.action_add_bookmark: {
                    StationEntity startStation = this.getRouteVm().startStation;
                    // Needs both a start and an arrival station. The transit station is passed on
                    // as is and may be null.
                    if (null != startStation) {
                        StationEntity arrivalStation = this.getRouteVm().arrivalStation;
                        if (null != arrivalStation) {
                            ((RouteActivity) this.requireActivity()).insertFavoriteBookmark(startStation, this.getRouteVm().transitStation, arrivalStation);
                        }
                    }
                    // After the bookmark call, a task is posted to the map view. It runs on the UI
                    // thread after this handler has returned, even when no bookmark was written
                    // because a station was missing.
                    postTarget = (MetroMapView) this.binding.mapImgView;
                    postAction = new androidx.activity.h_2(this, 23);
                    postTarget.post(postAction);
                    break;
                }
                case R.id.action_remove_bookmark: {
                    StationEntity startStation = this.getRouteVm().startStation;
                    if (null != startStation) {
                        StationEntity arrivalStation = this.getRouteVm().arrivalStation;
                        if (null != arrivalStation) {
                            ((RouteActivity) this.requireActivity()).insertBookmark(startStation, this.getRouteVm().transitStation, arrivalStation);
                        }
                    }
                    // Mirrors the add case, but here the task posted to the map view is
                    // RouteInfoLayoutTask built with 1.
                    postTarget = (MetroMapView) this.binding.mapImgView;
                    postAction = new RouteInfoLayoutTask(this, 1);
                    postTarget.post(postAction);
                    break;
                }
                default:
                    // Unknown item IDs return false, so the activity or other menu providers can
                    // still handle them.
                    return false;
            }
            return true;
        } catch (Throwable thrown) {
            // rethrow's return type lets this line be a throw statement, so the compiler sees no
            // path that ends without a return value.
            throw rethrow(thrown);
        }
    }

    /**
     * Shows exactly one of the add and remove bookmark items, based on the current bookmark state.
     * Without a start or arrival station, the menu keeps the visibility it had when inflated.
     */
    public final void l(Menu menu) {
        StationEntity startStation = this.getRouteVm().startStation;
        if (startStation != null) {
            StationEntity arrivalStation = this.getRouteVm().arrivalStation;
            if (arrivalStation != null) {
                // isBookmarked is asked each time the menu is prepared. The items shown therefore
                // follow RouteActivity's answer at that moment, with the transit station passed
                // even when it is null.
                if (((RouteActivity) this.requireActivity()).isBookmarked(startStation, this.getRouteVm().transitStation, arrivalStation)) {
                    MenuItem addItem = menu.findItem(R.id.action_add_bookmark);
                    if (addItem != null) {
                        addItem.setVisible(false);
                    }
                    MenuItem removeItem = menu.findItem(R.id.action_remove_bookmark);
                    if (removeItem != null) {
                        removeItem.setVisible(true);
                    }
                } else {
                    MenuItem addItem = menu.findItem(R.id.action_add_bookmark);
                    if (addItem != null) {
                        addItem.setVisible(true);
                    }
                    MenuItem removeItem = menu.findItem(R.id.action_remove_bookmark);
                    if (removeItem != null) {
                        removeItem.setVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Builds one alarm row for each point that was switched on. A transfer alarm goes at the last
     * stop of every sector except the final one when transferred is true, and an arrival alarm
     * goes at the final sector's last stop when arrived is true. The rows are written through
     * userDao, followed by a route summary notification. If no row qualifies, nothing is stored or
     * shown.
     */
    @Override
    public final void onSwitchChanged(View view, boolean transferred, boolean arrived, String alarmSwitchListenerName) {
        // Only callbacks tagged ArriveSubwayAlarmDialog are handled. Any other name, or no value
        // in routeInfoLiveData, makes the call do nothing.
        if (Intrinsics.areEqual(alarmSwitchListenerName, "ArriveSubwayAlarmDialog")) {

            TimedRoute timeRoute = this.getRouteInfoVm().routeInfoLiveData.getValue();
            if (timeRoute != null) {
                ArrayList arrayList = new ArrayList();
                ArrayList<RouteSector> sectorList = timeRoute.sectorList;
                int len = sectorList.size();

                for (int sectorItemIndex = 0; sectorItemIndex < len; ++sectorItemIndex) {
                    RouteSector sectorItem = sectorList.get(sectorItemIndex);
                    RouteStop firstStop = CollectionsKt.firstOrNull(sectorItem.sectorRoute);
                    RouteStop lastStop = CollectionsKt.lastOrNull(sectorItem.sectorRoute);
                    // getLastIndex is size minus one. With three sectors, index 2 gets the arrival
                    // check and indexes 0 and 1 the transfer check. An empty sectorList skips the
                    // loop, so no alarm is made.
                    if (sectorItemIndex == CollectionsKt.getLastIndex(sectorList)) {
                        if (arrived) {
                            StationEntity station;
                            String stationName;
                            // The name becomes an empty string when any link is missing: no last
                            // stop, no station, or no name.
                            if (lastStop == null || (station = lastStop.station) == null || (stationName = station.getName()) == null) {
                                stationName = "";
                            }
                            // The Korean name is kept only when the default locale's language
                            // displays the same as Korean. Otherwise the English name is used, and
                            // a missing English name gives an empty string, not the Korean one.
                            if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                                stationName = "";
                                if (lastStop != null && lastStop.station != null) {
                                    String nameEn = lastStop.station.getNameEn();
                                    if (nameEn != null) {
                                        stationName = nameEn;
                                    }
                                }
                            }
                            Context context = this.requireContext();
                            String lineCode = "";
                            if (lastStop != null && lastStop.station != null) {
                                String code = lastStop.station.getLineCode();
                                if (code != null) {
                                    lineCode = code;
                                }
                            }

                            // The message fills the arrival string with the station and its medium
                            // line name as Name(Line) and the fixed minute text "2", matching the
                            // offset applied below.
                            String string = this.getString(R.string.notification_arrive_minute,
                                    stationName + "(" + MetroLineUtils.getMediumLineName(context, lineCode) + ")", "2");

                            if (null != lastStop) {
                                StationTimeEntity stationTime = lastStop.time;
                                if (null != stationTime) {
                                    // Alarm two minutes before arrival.
                                    Calendar calendar = Calendar.getInstance();
                                    // Calendar fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and
                                    // SECOND, so the date stays today. Taking off two minutes
                                    // rolls over the hour and the day: 08:01 gives 07:59, and
                                    // 00:01 gives 23:59 of the previous day.
                                    calendar.set(11, stationTime.getHour());
                                    calendar.set(12, stationTime.getMinute());
                                    calendar.set(13, 0);
                                    calendar.add(12, -2);

                                    // Only the message and the computed time differ between rows.
                                    // 0L, the empty string and 1 are the same for every alarm
                                    // built here.
                                    AlarmDataEntity alarmDataEntity = new AlarmDataEntity(0L, string, "", 1, calendar.getTime());
                                    arrayList.add(alarmDataEntity);
                                }
                            }
                        }
                    } else if (transferred) {
                        // transferred is consulted only for sectors before the last, so a
                        // one-sector route never gets a transfer alarm.
                        StationEntity station;
                        String stationName;
                        if (lastStop == null || (station = lastStop.station) == null || (stationName = station.getName()) == null) {
                            stationName = "";
                        }
                        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                            stationName = "";
                            if (lastStop != null && lastStop.station != null) {
                                String nameEn = lastStop.station.getNameEn();
                                if (nameEn != null) {
                                    stationName = nameEn;
                                }
                            }
                        }
                        Context context = this.requireContext();
                        String lineCode = "";
                        if (lastStop != null && lastStop.station != null) {
                            String code = lastStop.station.getLineCode();
                            if (code != null) {
                                lineCode = code;
                            }
                        }
                        // Same text pattern as the arrival case, but with the transfer string
                        // resource and this sector's last stop as the station.
                        String message = this.getString(R.string.notification_transfer_minute,
                                stationName + "(" + MetroLineUtils.getMediumLineName(context, lineCode) + ")", "2");
                        if (null != lastStop) {
                            StationTimeEntity stationTime = lastStop.time;
                            if (null != stationTime) {
                                // Alarm two minutes before the transfer.
                                Calendar calendar = Calendar.getInstance();
                                // The same two-minute offset applies, so a transfer stop timed
                                // 14:30 gets an alarm at 14:28. A last stop with no time produces
                                // no row for this sector.
                                calendar.set(11, stationTime.getHour());
                                calendar.set(12, stationTime.getMinute());
                                calendar.set(13, 0);
                                calendar.add(12, -2);

                                AlarmDataEntity alarmDataEntity = new AlarmDataEntity(0L, message, "", 1, calendar.getTime());
                                arrayList.add(alarmDataEntity);
                            }
                        }
                    }
                }

                boolean isNotEmpty = !arrayList.isEmpty();
                if (isNotEmpty) {
                    // Runs clearAll, then insertAlarmData with every row built above, then
                    // scheduleNextAlarm with the fragment's context, in that order, and only when
                    // at least one row exists.
                    this.userDao.clearAll();
                    this.userDao.insertAlarmData(arrayList);
                    ArriveAlarmReceiver.AlarmScheduler.scheduleNextAlarm(requireContext());
                }

                // Same condition as isNotEmpty, so the notification is shown only when alarm rows
                // were written.
                if (arrayList.size() > 0) {
                    StationEntity startStation = this.getRouteVm().startStation;
                    String startName;
                    if (startStation == null || (startName = startStation.getName()) == null) {
                        startName = "";
                    }
                    StationEntity transitStation = this.getRouteVm().transitStation;
                    // The title reads start-transit-arrival. When the default language is not
                    // Korean, the English names are used instead.
                    String routeTitle = transitStation != null ? startName + "-" + transitStation.getName() : startName;
                    StationEntity arrivalStation = this.getRouteVm().arrivalStation;
                    // String concatenation renders a missing arrival station as the text null. For
                    // example, start A, transit B and arrival C give A-B-C, and with no transit
                    // station A-C.
                    String alarmTitle = routeTitle + '-' + (arrivalStation != null ? arrivalStation.getName() : null);
                    // The English title falls back to an empty start name. A missing transit or
                    // arrival English name, however, is rendered as the text null.
                    if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                        String startNameEn = "";
                        StationEntity startStationEn = this.getRouteVm().startStation;
                        if (startStationEn != null) {
                            String nameEn = startStationEn.getNameEn();
                            if (nameEn != null) {
                                startNameEn = nameEn;
                            }
                        }
                        StationEntity transitStationEn = this.getRouteVm().transitStation;
                        String routeTitleEn = transitStationEn != null ? startNameEn + "-" + transitStationEn.getNameEn() : startNameEn;
                        StationEntity arrivalStationEn = this.getRouteVm().arrivalStation;
                        alarmTitle = routeTitleEn + '-' + (arrivalStationEn != null ? arrivalStationEn.getNameEn() : null);
                    }

                    String message = buildRouteText(timeRoute);
                    Context context = requireContext();
                    // route_alarm takes the composed station title as its single format argument.
                    // buildRouteText output is passed twice to NotificationFactory.createBuilder,
                    // after the title.
                    String title = this.getString(R.string.route_alarm, alarmTitle);

                    NotificationCompat.Builder notificationBuilder = NotificationFactory.createBuilder(context, title, message, message);
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(requireContext());
                    // The fixed notification ID 3 makes a later alarm setup replace this
                    // notification instead of adding a second one.
                    notificationManager.notify(3, notificationBuilder.build());
                }
            }
        }
    }

    /**
     * Looks for route stops whose time equals orgTime in hour, minute and code, then reloads the
     * route. A match on the first stop restarts the search from selectedItem's time with no kept
     * segments. A later match keeps the segments chosen before sequence, adds the new choice, and
     * reloads from the current first-stop time.
     */
    @Override
    public final void onStationTimeSelected(View view, int sequence, StationTimeEntity orgTime, StationTimeEntity selectedItem) {
        TimedRoute timedRoute = this.getRouteInfoVm().routeInfoLiveData.getValue();
        if (null != timedRoute) {
            ArrayList<RouteStop> routeStops = timedRoute.route;
            int size = routeStops.size();
            for (int routeItemIndex = 0; routeItemIndex < size; routeItemIndex++) {
                RouteStop routeItem = routeStops.get(routeItemIndex);
                StationTimeEntity itemTime = routeItem.time;
                // Hour, minute and code are compared as boxed values through areEqual, so a stop
                // with no time matches when orgTime is null too. For example, a stop at 08:15 with
                // code K matches orgTime 08:15 K but not 08:15 with another code.
                if (Intrinsics.areEqual(itemTime != null ? Integer.valueOf(itemTime.getHour()) : null,
                        orgTime != null ? Integer.valueOf(orgTime.getHour()) : null)) {
                    StationTimeEntity time = routeItem.time;
                    if (Intrinsics.areEqual(time != null ? Integer.valueOf(time.getMinute()) : null,
                            orgTime != null ? Integer.valueOf(orgTime.getMinute()) : null)
                            && Intrinsics.areEqual(time != null ? time.getCode() : null, orgTime != null ? orgTime.getCode() : null)) {
                        // A match at index 0 is the departure stop. It calls loadTimedRoute with
                        // null segments and selectedItem's express summary instead of pinning a
                        // segment.
                        if (routeItemIndex == 0) {
                            if (selectedItem != null) {
                                // Only hour and minute are replaced, so the new start keeps
                                // today's date and the current seconds.
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(11, selectedItem.getHour());
                                calendar.set(12, selectedItem.getMinute());
                                TimedRoute route = this.getRouteInfoVm().routeInfoLiveData.getValue();
                                if (route != null) {
                                    // routeSegments is emptied before reloading, so a later
                                    // selection filters an empty list rather than choices from the
                                    // previous departure.
                                    this.getRouteInfoVm().routeSegments.clear();
                                    RouteVm routeVm = this.getRouteVm();
                                    String expressSummary = selectedItem.getExpressSummary();
                                    routeVm.loadTimedRoute(route.routeType, calendar, null, expressSummary);
                                    return;
                                }
                            }
                            // With no selectedItem or no current route, a first-stop match ends
                            // the method without reloading.
                            return;
                        }

                        // Keep the choices of earlier sectors and add the new one.
                        ArrayList<RouteFinder.TimePair> lastPairs = new ArrayList<>();
                        // Pairs at or after the selected sequence are dropped. For example, kept
                        // pairs at 1 and 3 with a selection at 2 leave only 1, and the new pair
                        // makes the list 1, 2.
                        for (RouteFinder.TimePair item : getRouteInfoVm().routeSegments) {
                            if (item.sequence < sequence) {
                                lastPairs.add(item);
                            }
                        }

                        // If either time is null, only the earlier pairs remain, so later choices
                        // are still discarded.
                        if (null != orgTime && null != selectedItem) {
                            lastPairs.add(new RouteFinder.TimePair(sequence, orgTime, selectedItem));
                        }

                        getRouteInfoVm().routeSegments = lastPairs;

                        // The reload keeps the route's current departure: hour and minute come
                        // from the first stop of the current route. Nothing is reloaded if that
                        // stop or its time is missing.
                        Calendar calendar = Calendar.getInstance();
                        TimedRoute route = this.getRouteInfoVm().routeInfoLiveData.getValue();
                        ArrayList<RouteStop> scheduleItems;
                        RouteStop firstStop;
                        if (null != route && (scheduleItems = route.route) != null) {
                            firstStop = CollectionsKt.firstOrNull(scheduleItems);
                        } else {
                            firstStop = null;
                        }

                        if (null != firstStop) {
                            StationTimeEntity firstTime = firstStop.time;
                            if (null != firstTime) {
                                calendar.set(11, firstTime.getHour());
                                calendar.set(12, firstTime.getMinute());

                                TimedRoute route2 = this.getRouteInfoVm().routeInfoLiveData.getValue();
                                if (null != route2) {
                                    RouteVm routeVm = this.getRouteVm();
                                    ArrayList<RouteFinder.TimePair> segments = getRouteInfoVm().routeSegments;
                                    // Here the kept segments are passed and the express summary is
                                    // null, the reverse of the first-stop case.
                                    routeVm.loadTimedRoute(route2.routeType, calendar, segments, null);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call goes through the lazy, which creates or fetches RouteVm on first use. Before the
     * fragment is attached, requireActivity in the producers throws IllegalStateException.
     */
    public final RouteVm getRouteVm() {
        return (RouteVm) this.routeViewModel.getValue();
    }

    public final RouteVm getViewModel() {
        return getRouteVm();
    }

    public final MetroDao getMetroDao() {
        return this.metroDao;
    }

    /**
     * RouteInfoVm is created in this fragment's own store. Fragment.getViewModelStore throws
     * IllegalStateException while the fragment is detached, so this is only usable when attached.
     */
    public final RouteInfoVm getRouteInfoVm() {
        return (RouteInfoVm) this.routeInfoViewModel.getValue();
    }

    // One line per sector, followed by an arrival line after the last sector.
    public final String buildRouteText(TimedRoute timeRoute) {
        // Each sector line holds a round bullet, the first stop's name, its medium line name in
        // parentheses, the departure time as HH:mm or the end-of-service text, and the start or
        // transfer label, then a gate and a direction. For sectors A,B,C and C,D, the result is an
        // A line, a C line and a final D arrive line with no newline after it. An empty sectorList
        // returns an empty string.
        ArrayList<RouteSector> sectorList = timeRoute.sectorList;
        int len = sectorList.size();
        String routeTimeVal = "";
        for (int sectorItemIndex = 0; sectorItemIndex < len; sectorItemIndex++) {
            RouteSector sectorItem = sectorList.get(sectorItemIndex);
            RouteStop routeStopFirst = CollectionsKt.firstOrNull(sectorItem.sectorRoute);
            ArrayList<RouteStop> sectorRoute = sectorItem.sectorRoute;
            RouteStop routeStopLast = CollectionsKt.lastOrNull(sectorRoute);

            StationEntity firstStation;
            String startName;
            if (routeStopFirst == null || (firstStation = routeStopFirst.station) == null || (startName = firstStation.getName()) == null) {
                startName = "";
            }

            if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                startName = "";
                if (routeStopFirst != null && routeStopFirst.station != null) {
                    String nameEn = routeStopFirst.station.getNameEn();
                    if (nameEn != null) {
                        startName = nameEn;
                    }
                }
            }

            // requireContext throws IllegalStateException when the fragment is detached. The
            // share, report and alarm paths that call this method therefore need an attached
            // fragment.
            Context context = this.requireContext();

            StationEntity lineStation;
            String startLineCode;
            if (routeStopFirst == null || (lineStation = routeStopFirst.station) == null || (startLineCode = lineStation.getLineCode()) == null) {
                startLineCode = "";
            }

            String lineName = MetroLineUtils.getMediumLineName(context, startLineCode);

            StationTimeEntity firstTime;
            String time;
            if (routeStopFirst != null && (firstTime = routeStopFirst.time) != null) {
                // %02d pads to two digits, so hour 8 and minute 5 give 08:05. No Locale is passed,
                // so the default locale formats the digits.
                time = String.format("%02d:%02d",
                        Arrays.copyOf(new Object[]{Integer.valueOf(firstTime.getHour()), Integer.valueOf(firstTime.getMinute())}, 2));
            } else {
                // A first stop without a time shows the end-of-service text in place of the
                // departure time.
                time = this.getString(R.string.end_service);
            }

            // Only the first sector is labelled as a start; every later sector begins with the
            // transfer label.
            String startEndSt = this.getString(sectorItemIndex == 0 ? R.string.start : R.string.transfer);

            // Gate to use at the next transfer, or the exit gate of the final sector.
            String transferGateString;
            String exitGateString;
            // A gate is padded with one space on each side, and a null or blank gate gives an
            // empty string. At most one of the two gate strings is non-empty after this chain.
            if (sectorItemIndex != CollectionsKt.getLastIndex(sectorList)) {
                RouteStop nextSectorFirst = CollectionsKt.firstOrNull(sectorList.get(sectorItemIndex + 1).sectorRoute);
                String entryGate;
                if (nextSectorFirst != null && (entryGate = nextSectorFirst.entryGate) != null) {
                    transferGateString = !StringsKt.isBlank(entryGate) ? " " + this.getString(R.string.gate, entryGate) + " " : "";
                    exitGateString = "";
                } else {
                    transferGateString = "";
                    exitGateString = "";
                }
            } else if (sectorItemIndex == CollectionsKt.getLastIndex(sectorList)) {
                RouteStop sectorLast = CollectionsKt.lastOrNull(sectorList.get(sectorItemIndex).sectorRoute);
                String exitGate;
                if (sectorLast != null && (exitGate = sectorLast.exitGate) != null) {
                    exitGateString = !StringsKt.isBlank(exitGate) ? " " + this.getString(R.string.gate, exitGate) + " " : "";
                    transferGateString = "";
                } else {
                    transferGateString = "";
                    exitGateString = "";
                }
            } else {
                transferGateString = "";
                exitGateString = "";
            }

            String directionString;
            // The direction is named after the sector's second stop, as "(B direction)" for a
            // sector A, B, C, with the localized direction word. A sector with one stop gets no
            // direction text.
            if (sectorRoute.size() > 1) {
                RouteAlert routeStopItem = sectorRoute.get(1);
                StationEntity directionStation = routeStopItem.station;
                String directionName;
                if (directionStation == null || (directionName = directionStation.getName()) == null) {
                    directionName = "";
                }
                directionString = new StringBuilder("(")
                        .append(directionName)
                        .append(' ')
                        .append(this.getString(R.string.direction))
                        .append(')')
                        .toString();
                if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                    StationEntity directionStationEn = routeStopItem.station;
                    String directionNameEn;
                    if (directionStationEn == null || (directionNameEn = directionStationEn.getNameEn()) == null) {
                        directionNameEn = "";
                    }
                    directionString = new StringBuilder("(")
                            .append(directionNameEn)
                            .append(' ')
                            .append(this.getString(R.string.direction))
                            .append(')')
                            .toString();
                }
            } else {
                directionString = "";
            }

            StringBuilder sectorLine = new StringBuilder("\u2b24 ")
                    .append(startName)
                    .append('(')
                    .append(lineName)
                    .append(") ")
                    .append(time)
                    .append(' ')
                    .append(startEndSt);
            // Since at most one gate string is non-empty, this appends whichever exists.
            // exitGateString is never null at this point.
            if (exitGateString != null && !StringsKt.isBlank(exitGateString)) {
                sectorLine.append(exitGateString);
            } else {
                sectorLine.append(transferGateString);
            }
            sectorLine.append(directionString).append('\n');
            routeTimeVal = new StringBuilder(routeTimeVal).append(sectorLine.toString()).toString();

            // The arrival line uses the final sector's last stop and has no line name, gate,
            // direction or trailing newline.
            if (sectorItemIndex == CollectionsKt.getLastIndex(sectorList)) {
                StationEntity lastStation;
                String lastName;
                if (routeStopLast == null || (lastStation = routeStopLast.station) == null || (lastName = lastStation.getName()) == null) {
                    lastName = "";
                }
                if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
                    lastName = "";
                    if (routeStopLast != null && routeStopLast.station != null) {
                        String nameEn = routeStopLast.station.getNameEn();
                        if (nameEn != null) {
                            lastName = nameEn;
                        }
                    }
                }
                StationTimeEntity lastTime;
                String arriveTime;
                if (routeStopLast != null && (lastTime = routeStopLast.time) != null) {
                    arriveTime = String.format("%02d:%02d",
                            Arrays.copyOf(new Object[]{Integer.valueOf(lastTime.getHour()), Integer.valueOf(lastTime.getMinute())}, 2));
                } else {
                    arriveTime = this.getString(R.string.end_service);
                }
                String arriveLabel = this.getString(R.string.arrive);
                routeTimeVal = routeTimeVal + "\u2b24 " + lastName + " " + arriveTime + " " + arriveLabel;
            }
        }

        return routeTimeVal;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original Throwable leaves
        // unchanged, whether checked or not. At the call site T infers as RuntimeException, which
        // is why no throws clause is needed there.
        throw (T) thrown;
    }

    // The lifecycle and menu callbacks, handed to the methods above under their decompiled names.
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return M(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        W(savedInstanceState, view);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
        j(menu);
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        k(menu, menuInflater);
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        return d(menuItem);
    }

    /**
     * Runs each time the menu is about to be shown. It delegates to l, which toggles the add and
     * remove bookmark items.
     */
    @Override
    public final void onPrepareMenu(Menu menu) {
        l(menu);
    }
}
