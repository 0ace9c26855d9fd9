/*
 * Shows the ITX timetable for one station. It resolves the station from the launching intent,
 * titles the screen with the station's Korean or English name and selects the week tab from the
 * view model's weekIndex. It then feeds the station into ItxTimetableVm, whose stationCode and
 * timetable LiveData are observed through ItxStationBinder and ItxTimetableUpdater. The view
 * binding is built lazily by BindingFactory, and the view model lazily through the three provider
 * classes. A banner from one of two ad networks is shown, picked by the session's service status,
 * and a failed load falls back to the other network at most once.
 */
package com.dormeno.metro.ui.time;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.db.dao.MetroDao;
import logging.AppLog;
import prefs.PreferenceStore;
import session.SessionData;
import app.store.ViewUtils;
import app.timetable.ItxStationBinder;
import app.timetable.ItxStopDialogLauncher;
import app.timetable.ItxTimetableComponentActivity;
import app.timetable.ItxTimetableTabListener;
import app.task.TaskRunner;
import app.timetable.StationDiffCallback;
import app.util.SpannedTextKt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.databinding.ActivityItxTimetableBinding;
import com.dormeno.metro.databinding.StationNameLayoutBinding;
import com.dormeno.metro.model.ServiceStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.ArrayList;
import java.util.Locale;

public final class ItxTimetableActivity extends ItxTimetableComponentActivity {
    /**
     * Inflated on the first getBinding call, which onCreate makes before setContentView; later
     * calls return the same binding, so every view reference below points into the content view.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingFactory());
    /**
     * Set only in onCreate from the session's ad type; it picks the first ad network and also
     * decides which failure handler may fall back.
     */
    public boolean adfitActive;
    /**
     * pref, metroDao and sessionData must be assigned before onCreate runs; reading one unset
     * throws an uninitialized-property exception instead of yielding null.
     */
    public PreferenceStore pref;

    public MetroDao metroDao;
    public SessionData sessionData;
    public final ViewModelLazy viewModelDelegate;

    public static final int NO_POSITION = 0;

    public ItxTimetableActivity() {
        // No view model is created here: ViewModelLazy resolves it on the first getViewModel call
        // from this activity's ViewModelStore, default factory and creation extras, so an instance
        // already in the store is reused.
        this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ItxTimetableVm.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    }

    public final ActivityItxTimetableBinding getBinding() {
        return (ActivityItxTimetableBinding) this.binding$delegate.getValue();
    }

    public final ItxTimetableVm getViewModel() {
        return (ItxTimetableVm) this.viewModelDelegate.getValue();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Kept in a mutable reference because ItxStopDialogLauncher receives the reference itself
        // and sees whatever station this method resolves.
        final ObjectRef station = new ObjectRef();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A parcelled station takes precedence; the DAO lookup runs only when it is absent and
            // the code is non-empty, so a missing or blank code leaves the station null.
            station.element = extras.getParcelable("station");
            if (station.element == null) {
                String station_code = extras.getString("station_code");
                CharSequence charSequence = station_code;
                if (!(charSequence == null || charSequence.length() == 0)) {
                    station.element = getMetroDao().getStationByCode(station_code);
                }
            }
        }
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // With no station the title still shows the ITX label, a space and an empty name.
        StationEntity titleStation = (StationEntity) station.element;
        String stationName = titleStation != null ? titleStation.getName() : null;
        setTitle(SpannedTextKt.normal(SpannedTextKt.colored(ContextCompat.getColor(this, R.color.colorTeal500), getString(R.string.itx_train)), " ", stationName != null ? stationName : ""));
        // Both display names are rendered in the default locale, so they match only when the
        // default language is Korean; any other language overwrites the title just set with the
        // English name.
        if (!Intrinsics.areEqual(Locale.getDefault().getDisplayLanguage(), Locale.KOREA.getDisplayLanguage())) {
            StationEntity localizedStation = (StationEntity) station.element;
            String englishName = localizedStation != null ? localizedStation.getEnglishName() : null;
            setTitle(SpannedTextKt.normal(SpannedTextKt.colored(ContextCompat.getColor(this, R.color.colorTeal500), getString(R.string.itx_train)), " ", englishName != null ? englishName : ""));
        }
        // weekIndex counts from 1 while tabs count from 0, so weekIndex 1 picks tab 0 and 3 picks
        // tab 2; an index past the last tab yields a null tab.
        TabLayout.Tab tab = getBinding().weekTabLayout.getTabAt(getViewModel().weekIndex - 1);

        getBinding().weekTabLayout.selectTab(tab, true);
        getBinding().weekTabLayout.addOnTabSelectedListener(new ItxTimetableTabListener(this));
        RecyclerView recyclerView = getBinding().timeList;
        MetroDao metroDao = getMetroDao();
        PreferenceStore preferenceStore = this.pref;
        if (preferenceStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pref");
            throw null;
        }
        recyclerView.setAdapter(new TimetableAdapter(metroDao, preferenceStore, true, new StationDiffCallback(), new ItxStopDialogLauncher(this, station)));

        StationEntity station2 = (StationEntity) station.element;
        // Only a resolved station reaches the view model, and it is the station's name that goes
        // into stationCode.
        if (station2 != null) {
            String station_code2 = station2.getName();
            Intrinsics.checkNotNullParameter(station_code2, "station");
            getViewModel().stationCode.setValue(station_code2);
        }

        // Both observers follow this activity's lifecycle, so the value handed over above is
        // delivered once the activity is started, after these registrations.
        getViewModel().stationCode.observe(this, new LiveDataObserver(new ItxStationBinder(this)));
        getViewModel().timetable.observe(this, new LiveDataObserver(new ItxTimetableUpdater(this)));

        SessionData sessionData = this.sessionData;
        if (sessionData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionData");
            throw null;
        }

        // A null service status or any ad type other than "adfit" leaves adfitActive false, so
        // AdMob is tried first.
        ServiceStatus serviceStatus = sessionData.serviceStatus;
        if (serviceStatus != null && Intrinsics.areEqual(serviceStatus.getAdType(), "adfit")) {
            this.adfitActive = true;
        }
        if (this.adfitActive) {
            showAdfitBanner();
        } else {
            showAdmobBanner();
        }
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");

        // Only the toolbar's up button is handled here, by finishing the activity; every other
        // item goes to the superclass.
        boolean itemId = item.getItemId() == android.R.id.home;
        if (itemId) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call attaches a new listener and a new lifecycle observer to the AdFit view before
     * making it visible and loading.
     */
    public final void showAdfitBanner() {
        getBinding().adfitView.setClientId(getString(R.string.adfit_unit_id));
        final class SupoerAdListener implements AdListener {
            public void onAdClicked() {
            }

            // In AdFit mode a failed AdFit banner falls back to AdMob.
            public void onAdFailed(int p0) {
                // adfitActive never changes after onCreate, so in AdFit mode the chain is AdFit
                // then AdMob, and AdMob's failure handler sees true and stops.
                if (ItxTimetableActivity.this.adfitActive) {
                    ItxTimetableActivity.this.showAdmobBanner();
                }
            }

            public void onAdLoaded() {
                View adView = ItxTimetableActivity.this.getBinding().adView;
                Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
                adView.setVisibility(View.GONE);
            }
        }
        getBinding().adfitView.setAdListener(new SupoerAdListener());
        // Only resume, pause and destroy are forwarded to the banner; the other callbacks do
        // nothing.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            public void onCreate(LifecycleOwner owner) {
            }

            public void onStart(LifecycleOwner owner) {
            }

            public void onResume(LifecycleOwner owner) {
                ItxTimetableActivity.this.getBinding().adfitView.resume();
            }

            public void onPause(LifecycleOwner owner) {
                ItxTimetableActivity.this.getBinding().adfitView.pause();
            }

            public void onStop(LifecycleOwner owner) {
            }

            public void onDestroy(LifecycleOwner owner) {
                ItxTimetableActivity.this.getBinding().adfitView.destroy();
            }
        });

        View adfitView = getBinding().adfitView;
        Intrinsics.checkNotNullExpressionValue(adfitView, "binding.adfitView");
        adfitView.setVisibility(View.VISIBLE);
        getBinding().adfitView.loadAd();
    }

    public final void showAdmobBanner() {

        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        final class SupportAdLoadListener extends com.google.android.gms.ads.AdListener {
            // Outside AdFit mode a failed AdMob banner falls back to AdFit.
            public void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "p0");
                super.onAdFailedToLoad(adError);
                // In AdMob mode the chain is AdMob then AdFit; AdFit's failure handler finds
                // adfitActive false and stops there.
                if (!ItxTimetableActivity.this.adfitActive) {
                    ItxTimetableActivity.this.showAdfitBanner();
                }
            }

            public void onAdLoaded() {
                super.onAdLoaded();
                AppLog.LogWriter logWriter = AppLog.writer;

                StringBuilder append = new StringBuilder().append("Ad Info: ");
                // The response info is appended as-is, so a null value is logged as the text
                // "null".
                ResponseInfo responseInfo = ItxTimetableActivity.this.getBinding().adView.getResponseInfo();
                logWriter.log(append.append(responseInfo).toString());

                View adfitView = ItxTimetableActivity.this.getBinding().adfitView;
                Intrinsics.checkNotNullExpressionValue(adfitView, "binding.adfitView");
                adfitView.setVisibility(View.GONE);
            }
        }
        getBinding().adView.setAdListener(new SupportAdLoadListener());
        View admobView = getBinding().adView;
        Intrinsics.checkNotNullExpressionValue(admobView, "binding.adView");
        admobView.setVisibility(View.VISIBLE);
        getBinding().adView.loadAd(adRequest);
    }

    /** Scrolls the list to the current hour's label once the new timetable is shown. */
    public final void scrollToCurrentTime(ArrayList<TimeItem> items) {
        new TaskRunner(14, items, this).run();
    }

    public final MetroDao getMetroDao() {
        MetroDao metroDao = this.metroDao;
        if (metroDao != null) {
            return metroDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("metroDao");
        throw null;
    }

    /**
     * Inflates without a parent and checks each required child in a fixed order, updating id
     * before each lookup so a missing view's resource name ends up in the thrown message. The app
     * bar is required even though the binding does not store it.
     */
    private final class BindingFactory extends Lambda implements Function0 {
        public Object invoke() {
            View inflate = ItxTimetableActivity.this.getLayoutInflater().inflate(R.layout.activity_itx_timetable, null, false);

            int id = R.id.adView;
            AdView adView = (AdView) ViewUtils.findChildViewById(inflate, R.id.adView);
            if (adView != null) {
                id = R.id.adfitView;
                BannerAdView adfitView = (BannerAdView) ViewUtils.findChildViewById(inflate, R.id.adfitView);
                if (adfitView != null) {
                    id = R.id.app_bar;
                    AppBarLayout appBar = (AppBarLayout) ViewUtils.findChildViewById(inflate, R.id.app_bar);
                    if (appBar != null) {
                        id = R.id.station_name_layout;
                        View stationNameLayout = ViewUtils.findChildViewById(inflate, R.id.station_name_layout);
                        if (stationNameLayout != null) {
                            StationNameLayoutBinding station_name_layout = StationNameLayoutBinding.bind(stationNameLayout);
                            id = R.id.time_list;
                            RecyclerView timeList = (RecyclerView) ViewUtils.findChildViewById(inflate, R.id.time_list);
                            if (timeList != null) {
                                id = R.id.toolbar;
                                MaterialToolbar toolbar = (MaterialToolbar) ViewUtils.findChildViewById(inflate, R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.week_tab_layout;
                                    TabLayout weekTabLayout = (TabLayout) ViewUtils.findChildViewById(inflate, R.id.week_tab_layout);
                                    if (weekTabLayout != null) {

                                        // The root is cast to ConstraintLayout, so the layout's
                                        // root view must be one.
                                        ActivityItxTimetableBinding binding = new ActivityItxTimetableBinding(
                                                (ConstraintLayout) inflate,
                                                adView,
                                                adfitView,
                                                station_name_layout,
                                                timeList,
                                                toolbar,
                                                weekTabLayout
                                        );

                                        return binding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String string = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(string));
        }

        private BindingFactory() {
            super(0);
        }
    }
}
