/*
 * Shows the timetable of one station: its name between the previous and next stations, one chip
 * per line at the station, day tabs and the departures of each hour in both directions. The
 * station comes from the "station" extra or from the station_code of a deep link. A tapped
 * departure opens the train's stop list; the options menu, rebuilt for each station shown, opens
 * the ITX timetable for a station where ITX trains stop. A banner from one of two ad networks is
 * shown, picked by the session's service status, and a failed load falls back to the other once.
 */
package com.dormeno.metro.ui.time;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelLazy;

import app.db.dao.MetroDao;
import app.db.dao.RentaTecDao;
import app.station.StationGroups;
import app.task.TaskRunner;
import app.timetable.StationDiffCallback;
import app.timetable.TimetableComponentActivity;
import app.timetable.TimetableStationBinder;
import app.timetable.TimetableStationChipsBinder;
import app.timetable.TimetableStopDialogLauncher;
import app.timetable.TimetableTabListener;
import prefs.PreferenceStore;
import session.SessionData;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.kakao.adfit.ads.AdListener;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.databinding.ActivityTimetableBinding;
import com.dormeno.metro.model.ServiceStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.Calendar;

public final class TimetableActivity extends TimetableComponentActivity {
    /** Assigned by the activity component before onCreate runs. */
    public MetroDao metroDao;
    public RentaTecDao userDao;
    public PreferenceStore pref;
    public SessionData sessionData;

    public final Lazy binding$delegate = LazyKt.lazy(() -> ActivityTimetableBinding.inflate(getLayoutInflater()));
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TimetableVm.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    /** Set in onCreate when the session's ad type is "adfit": AdFit goes first, AdMob is the fallback. */
    public boolean adfitActive;

    public final ActivityTimetableBinding getBinding() {
        return (ActivityTimetableBinding) binding$delegate.getValue();
    }

    public final TimetableVm getViewModel() {
        return (TimetableVm) viewModelDelegate.getValue();
    }

    public final MetroDao getMetroDao() {
        return metroDao;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        // Held in a reference because the stop dialog launcher reads the station's region from it.
        final ObjectRef<StationEntity> station = new ObjectRef<>();
        if (Build.VERSION.SDK_INT >= 33) {
            station.element = getIntent().getParcelableExtra("station", StationEntity.class);
        } else {
            station.element = getIntent().getParcelableExtra("station");
        }
        Uri deepLinkData = getIntent().getData();
        if (station.element == null && deepLinkData != null) {
            station.element = getMetroDao().getStationByCode(deepLinkData.getQueryParameter("station_code"));
        }

        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.timetable);

        // regionCode counts the days from 1 while the tabs count from 0.
        TabLayout.Tab tab = getBinding().weekTabLayout.getTabAt(getViewModel().regionCode - 1);
        getBinding().weekTabLayout.selectTab(tab, true);
        getBinding().weekTabLayout.addOnTabSelectedListener(new TimetableTabListener(this));
        getBinding().rvTimetable.setAdapter(new TimetableAdapter(getMetroDao(), pref, false, new StationDiffCallback(),
                new TimetableStopDialogLauncher(this, station)));

        getViewModel().selectedStation.observe(this, new LiveDataObserver(new TimetableStationBinder(this)));
        getViewModel().getStations().observe(this, new LiveDataObserver(new TimetableStationChipsBinder(this)));
        getViewModel().getTimetable().observe(this, new LiveDataObserver(new TimetableUpdater(this)));
        if (station.element != null) {
            getViewModel().selectedStation.setValue(station.element);
        }

        ServiceStatus serviceStatus = sessionData.serviceStatus;
        adfitActive = serviceStatus != null && Intrinsics.areEqual(serviceStatus.getAdType(), "adfit");
        showBanner(adfitActive);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_timetable, menu);
        // The ITX timetable is offered only for a station where ITX trains stop.
        StationEntity station = getViewModel().selectedStation.getValue();
        menu.findItem(R.id.action_itx_timetable).setVisible(station != null
                && ArraysKt.contains(StationGroups.itxStationCodes, station.getName()));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_itx_timetable) {
            Intent intent = new Intent(this, ItxTimetableActivity.class);
            intent.putExtra("station", getViewModel().selectedStation.getValue());
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Scrolls the list to the label of the current hour; hours after midnight count from 24. */
    public final void scrollToCurrentTime(ArrayList<TimeItem> items) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 3) {
            hour += 24;
        }
        IntRef focusIndex = new IntRef();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof TimeItem.HourLabelItem && ((TimeItem.HourLabelItem) items.get(i)).getHour() == hour) {
                focusIndex.element = i;
                break;
            }
        }
        new TaskRunner(10, this, focusIndex).run();
    }

    /** Shows and loads one network's banner; its failure tries the other network once. */
    public final void showBanner(boolean adfit) {
        if (adfit) {
            getBinding().adfitView.setClientId(getString(R.string.adfit_unit_id));
            getBinding().adfitView.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    getBinding().adView.setVisibility(View.GONE);
                }

                public void onAdFailed(int errorCode) {
                    if (adfitActive) {
                        showBanner(false);
                    }
                }

                public void onAdClicked() {
                }
            });
            getBinding().adfitView.setVisibility(View.VISIBLE);
            getBinding().adfitView.loadAd();
        } else {
            getBinding().adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                public void onAdLoaded() {
                    getBinding().adfitView.setVisibility(View.GONE);
                }

                public void onAdFailedToLoad(LoadAdError adError) {
                    if (!adfitActive) {
                        showBanner(true);
                    }
                }
            });
            getBinding().adView.setVisibility(View.VISIBLE);
            getBinding().adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
