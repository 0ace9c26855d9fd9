/*
 * Runs the last-train notification screen: it lets the user pick a departure and an arrival
 * station, keeps that pair in the view model, and lists the routes between them. onCreate connects
 * the view model's LiveData to the screen handlers and the two search fields to searchRoutes. It
 * then restores the stored pair when the view model holds no stations yet. Each call to
 * searchRoutes saves a complete pair, replaces the queued notification work and starts
 * RouteListLoader. renderRouteList builds the result rows and uses timeText for their times.
 */
package com.dormeno.metro.ui.last;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.RentaTecDataEntity;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.databinding.ActivityRentaTecNotiBinding;
import com.dormeno.metro.databinding.LayoutRouteListItemBinding;
import com.dormeno.metro.work.RentaTecNotiWork;

import java.util.ArrayList;

import app.coroutines.CoroutineLaunchers;
import app.db.dao.MetroDao;
import app.db.dao.RentaTecDao;
import app.rentatec.AdapterUpdater;
import app.rentatec.DropdownDismisser;
import app.rentatec.ListUpdateHandler;
import app.rentatec.LoadingVisibilityHandler;
import app.rentatec.RentaTecNotiBaseActivity;
import app.rentatec.RouteListLoader;
import app.rentatec.ScheduleUpdateHandler;
import app.route.RouteStop;
import app.route.TimedRoute;
import app.store.ViewUtils;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import session.SessionData;

/**
 * The last-train notification screen. The two stations are picked in the search fields; the routes
 * between them are listed with their last trains; the chosen pair is stored in
 * tb_last_subway_data and RentaTecNotiWork is handed to WorkManager, which posts the last-train
 * summary of the stored pair.
 */
public final class RentaTecNotiActivity extends RentaTecNotiBaseActivity {
    public static int initialPosition;

    public MetroDao metroDao;

    public RentaTecDao userDao;

    public SessionData sessionData;

    private ActivityRentaTecNotiBinding binding;

    /**
     * Inflated once and kept, so setContentView and every later lookup use the same view tree;
     * inflating it again would give views that are not on screen.
     */
    public final ActivityRentaTecNotiBinding getBinding() {
        if (binding == null) {
            binding = ActivityRentaTecNotiBinding.inflate(getLayoutInflater());
        }
        return binding;
    }

    /**
     * ViewModelProvider returns the same instance for this activity's store, so the chosen
     * stations survive recreation and every call here shares them.
     */
    public final RentaTecNotiVm getViewModel() {
        return new ViewModelProvider(this).get(RentaTecNotiVm.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        setSupportActionBar(getBinding().toolbar);
        setTitle(R.string.last_subway_noti);

        RentaTecNotiVm viewModel = getViewModel();
        viewModel.stationsLive.observe(this, new AdapterUpdater(this)::invoke);
        viewModel.getLoading().observe(this, new LoadingVisibilityHandler(this)::invoke);
        viewModel.routeAlertsLive.observe(this, new ScheduleUpdateHandler(this)::invoke);
        viewModel.timedRoutesLive.observe(this, new ListUpdateHandler(this)::invoke);

        AutoCompleteTextView first = getBinding().firstStationInput;
        AutoCompleteTextView second = getBinding().secondStationInput;
        first.setOnItemClickListener((parent, view, position, id) -> {
            // The picked row comes from the field's adapter, whose items are StationEntity rows.
            viewModel.departureStation = (StationEntity) first.getAdapter().getItem(position);
            first.post(new DropdownDismisser(this, 0));
            // Runs on every pick, so choosing the second station completes the pair and triggers
            // the save and the work.
            searchRoutes();
        });
        second.setOnItemClickListener((parent, view, position, id) -> {
            viewModel.arrivalStation = (StationEntity) second.getAdapter().getItem(position);
            second.post(new DropdownDismisser(this, 1));
            searchRoutes();
        });
        // Pressing the keyboard action only closes the dropdown; it does not choose a station.
        first.setOnEditorActionListener((view, actionId, event) -> first.post(new DropdownDismisser(this, 0)));
        second.setOnEditorActionListener((view, actionId, event) -> second.post(new DropdownDismisser(this, 1)));

        // The stored pair comes back when the screen opens again.
        RentaTecDataEntity saved = userDao.getRentaTecData();
        // The restore runs only while both stations are unset, so a view model that survived
        // recreation keeps the user's current picks.
        if (saved != null && viewModel.departureStation == null && viewModel.arrivalStation == null) {
            viewModel.departureStation = metroDao.findStation(saved.getLastSrcStationCd());
            viewModel.arrivalStation = metroDao.findStation(saved.getLastDesStationCd());
            // A stored station code that no longer matches a station leaves the fields empty and
            // starts no search.
            if (viewModel.departureStation != null && viewModel.arrivalStation != null) {
                // Passing false sets the text without filtering, so the dropdown does not open for
                // the restored names.
                first.setText(viewModel.departureStation.getDisplayName(), false);
                second.setText(viewModel.arrivalStation.getDisplayName(), false);
                searchRoutes();
            }
        }
    }

    /**
     * With both stations chosen, stores the pair for RentaTecNotiWork and schedules it; then lists
     * the routes between them (an empty list while a station is missing).
     */
    public final void searchRoutes() {
        RentaTecNotiVm viewModel = getViewModel();
        StationEntity start = viewModel.departureStation;
        StationEntity end = viewModel.arrivalStation;
        if (start != null && end != null) {
            // The old row is deleted first, so exactly one pair is stored for the work to read.
            userDao.deleteRentaTecData();
            // The region is taken from the departure station only.
            userDao.insertRentaTecData(new RentaTecDataEntity(0L, start.getStationCode(), end.getStationCode(), start.getRegion(), 0));
            // REPLACE swaps out any pending request under this unique name, so a quick run of
            // picks leaves one job, for the latest pair.
            WorkManager.getInstance(this).enqueueUniqueWork("RentaTecNotiWork", ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.from(RentaTecNotiWork.class));
        }
        CoroutineLaunchers.launch(ViewUtils.getViewModelScope(viewModel), null,
                (scope, continuation) -> new RouteListLoader(viewModel).load((Continuation) continuation), 3);
    }

    /**
     * One row per route: the first train's start, the last stop's arrival, the stations ridden and
     * the transfers.
     */
    public final void renderRouteList(ArrayList<TimedRoute> routes) {
        LinearLayout layout = getBinding().routeListLayout;
        // Clearing first stops a new search from adding its rows under the previous ones.
        layout.removeAllViews();
        for (TimedRoute route : routes) {
            // Inflating with attach set to true already adds the row to the layout.
            LayoutRouteListItemBinding item = LayoutRouteListItemBinding.inflate(getLayoutInflater(), layout, true);
            // The route list's map tag does nothing on this screen.
            item.leftItem.setVisibility(View.GONE);
            // firstOrNull and lastOrNull give null for a route with no stops, and that shows the
            // end-of-service text instead of failing.
            item.startTimeText.setText(timeText(CollectionsKt.firstOrNull(route.stops), R.string.start));
            item.arriveTimeText.setText(timeText(CollectionsKt.lastOrNull(route.stops), R.string.arrive));
            item.allRouteText.setText(getString(R.string.all_route_station, String.valueOf(route.allRouteCount)));
            item.transferText.setText(getString(R.string.transfer_route_station, String.valueOf(route.transferCount)));
        }
    }

    // "23:40 출발", or the end-of-service text for a stop that no train serves any more.
    private String timeText(RouteStop stop, int word) {
        StationTimeEntity time = stop != null ? stop.stationTime : null;
        if (time == null) {
            return getString(R.string.end_service);
        }
        // Both fields are zero-padded to two digits, so hour 7 and minute 5 give "07:05" followed
        // by the start or arrive word.
        return String.format("%02d:%02d %s", time.getHour(), time.getMinute(), getString(word));
    }
}
