/*
 * Shows one subway station: it takes the station from the launching intent, hands it to
 * StationInfoVm, centres a map on its coordinates, fills a bottom sheet through LiveData
 * observers, records the visit in the bookmark store and shows a banner ad. onCreate drives
 * everything in a fixed order. The view binding is built lazily on the first getBinding call. The
 * station must reach the view model before the map is hooked up, because onMapReady may run at
 * once and reads it. The DAO and session fields must already be set, since onCreate uses them
 * without null checks. Two ad networks back each other up, and useAdfit chooses which one goes
 * first.
 */
package com.dormeno.metro.ui.info;

import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;
import app.store.ViewUtils;
import app.ui.clicks.ClickDispatcher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.UiSettings;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.model.ServiceStatus;

import app.util.LazyUtils;

import com.dormeno.metro.databinding.ActivityStationInfoBinding;
import com.dormeno.metro.databinding.StationInfoBottomSheetBinding;

import java.util.Calendar;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import session.SessionData;

import station.navigation.MapStationUpdater;
import station.navigation.StationInfoActivityBase;
import station.navigation.StationInfoClickListener;
import station.navigation.StationInfoUpdater;
import station.navigation.StationMapClickListener;

public final class StationInfoActivity extends StationInfoActivityBase implements OnMapReadyCallback {
    /**
     * Built by BindingInflater on the first getBinding call; kotlin Lazy hands every later call
     * the same binding, so the views wired up in onCreate are the ones on screen.
     */
    private final Lazy binding;
    /**
     * Resolved through the activity's ViewModelStore with its default factory and creation extras,
     * so the same StationInfoVm, with its selected station, survives configuration changes.
     */
    private final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StationInfoVm.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));
    public MetroDao stationDao;
    /**
     * userDao and sessionData must be set before onCreate runs, because onCreate calls userDao and
     * reads sessionData.serviceStatus directly.
     */
    public RentaTecDao userDao;
    public SessionData sessionData;
    /**
     * Taken from the bottom sheet root in onCreate and null before that.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * True when the session's service status asks for AdFit; it picks which banner loads first and
     * which way the fallback runs.
     */
    public boolean useAdfit;

    /**
     * Loads the AdMob banner and shows it. On load it hides the AdFit view, and on failure it
     * hands over to AdFit only when AdMob was primary. The AdFit failure path calls back here only
     * when useAdfit is true, so the two never bounce: with useAdfit false, AdMob fails, AdFit is
     * tried once, and an AdFit failure ends there.
     */
    public final void showAdView() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = builder.build();
        getBinding().adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                timber.log.Timber.d("Ad Info: " + StationInfoActivity.this.getBinding().adView.getResponseInfo());
                View findViewById = StationInfoActivity.this.getBinding().adfitView;
                // The AdFit view is hidden so that only the loaded AdMob banner takes space.
                findViewById.setVisibility(8);
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Fall back to the AdFit banner when AdMob is the primary network
                if (!StationInfoActivity.this.useAdfit) {
                    StationInfoActivity.this.showAdfitBanner();
                }
            }
        });
        View findViewById = getBinding().adView;
        findViewById.setVisibility(0);
        getBinding().adView.loadAd(adRequest);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        // The station may be null if the intent carries none; every later use checks for null and
        // falls back to an empty name, a default region, or no camera move.
        StationEntity stationEntity = (StationEntity) getIntent().getParcelableExtra("station");
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().getDecorView().setSystemUiVisibility(9488);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(9472);
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, Build.VERSION.SDK_INT >= 23 ? R.color.colorWhiteTransparentAcc : R.color.colorBlackTransparent33));
        getBinding().backBtnLayout.post(new androidx.activity.h_2(this, 22));
        getBinding().backBtn.setOnClickListener(new ClickDispatcher(this, 7));
        getBinding().bottomSheetLayout.timetableBtn.setOnClickListener(new StationInfoClickListener(this, 1));
        // onMapReady reads the view model's selectedStation, so this must stay before the map
        // hookup below, which can call onMapReady immediately.
        if (stationEntity != null) {
            getViewModel().selectedStation.setValue(stationEntity);
        }
        // The map view gets the saved instance state before its delegate is queried for a ready
        // map.
        getBinding().mapView.onCreate(bundle);
        // Deliver the map right away if it is ready, otherwise wait for it
        getBinding().mapView.getMapAsync(this);
        // Forward the activity lifecycle to the map view
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onStart(LifecycleOwner owner) {
                StationInfoActivity.this.getBinding().mapView.onStart();
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
                StationInfoActivity.this.getBinding().mapView.onResume();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
                StationInfoActivity.this.getBinding().mapView.onPause();
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
                StationInfoActivity.this.getBinding().mapView.onStop();
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
                StationInfoActivity.this.getBinding().mapView.onDestroy();
            }
        });
        // bottomSheetBehavior is valid only from here on; the task posted next runs from the
        // message queue after onCreate returns.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(getBinding().bottomSheetLayout.getRoot());
        this.bottomSheetBehavior = behavior;
        getBinding().bottomSheetLayout.getRoot().post(new androidx.activity.DelegatingRunnable(this, 25));
        // A missing name or region falls back to a fixed value, so a null station still yields a
        // bookmark that can be keyed and stored.
        String stationName = stationEntity != null ? stationEntity.getCode() : null;
        if (stationName == null) {
            stationName = "";
        }
        String region = stationEntity != null ? stationEntity.getRegion() : null;
        if (region == null) {
            region = "Se";
        }
        BookmarkEntity bookmarkEntity = new BookmarkEntity(0L, stationName, "", "", Boolean.FALSE, Calendar.getInstance().getTime(), region);
        // initKey must run before getKey is used for the lookup below.
        bookmarkEntity.initKey();
        // Record the visit, refreshing the date of an existing entry
        BookmarkEntity savedBookmark = this.userDao.findByKey(bookmarkEntity.getKey());
        if (savedBookmark == null) {
            this.userDao.insert(bookmarkEntity);
        } else {
            // On a repeat visit only the date changes; the stored name, region and other fields
            // are kept.
            savedBookmark.setUpdatedAt(Calendar.getInstance().getTime());
            this.userDao.insert(savedBookmark);
        }
        getBinding().mapBtn.setOnClickListener(new StationInfoClickListener(this, 0));
        getBinding().aroundPlaceBtn.setOnClickListener(new StationMapClickListener(this, 0));
        LiveData stationInfo = getViewModel().stationInfo;
        StationInfoUpdater stationInfoUpdater = new StationInfoUpdater(this);
        // Both observers are tied to this activity's lifecycle, so the updaters run only while it
        // is active and are dropped when it is destroyed.
        stationInfo.observe(this, new LiveDataObserver(stationInfoUpdater));
        LiveData mapStation = getViewModel().mapStation;
        MapStationUpdater mapStationUpdater = new MapStationUpdater(this);
        mapStation.observe(this, new LiveDataObserver(mapStationUpdater));
        // A null service status, or any ad type other than "adfit", leaves useAdfit false and
        // makes AdMob the primary banner.
        ServiceStatus serviceStatus = this.sessionData.serviceStatus;
        if (serviceStatus != null && "adfit".equals(serviceStatus.getAdType())) {
            this.useAdfit = true;
        }
        if (this.useAdfit) {
            showAdfitBanner();
        } else {
            showAdView();
        }
    }

    @Override
    public final void onMapReady(NaverMap naverMap) {
        UiSettings uiSettings = naverMap.getUiSettings();
        uiSettings.setZoomControlEnabled(false);
        uiSettings.setCompassEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        StationEntity d11 = getViewModel().selectedStation.getValue();
        if (d11 != null) {
            Double latitude = d11.getLatitude();
            Double longitude = d11.getLongitude();
            // A missing coordinate becomes 0.0, so a station that lacks only its latitude still
            // moves the camera, to latitude 0 on its own longitude.
            LatLng latLng = new LatLng(latitude != null ? latitude.doubleValue() : 0.0d, longitude != null ? longitude.doubleValue() : 0.0d);
            LatLng latLng2 = new LatLng(latLng.latitude, latLng.longitude);
            CameraPosition cameraPosition = new CameraPosition(latLng2, 15.5d);
            PointF pointF = CameraUpdate.DEFAULT_PIVOT;
            naverMap.moveCamera(CameraUpdate.toCameraPosition(cameraPosition));
        }
    }

    /**
     * Only sets up the lazy binding; nothing is inflated until getBinding is first called, which
     * happens in onCreate's setContentView.
     */
    public StationInfoActivity() {
        // Inflates the layout and binds its views, failing on the first missing one
        final class BindingInflater extends Lambda implements Function0 {
            public BindingInflater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Inflated with no parent and not attached; setContentView attaches the root
                // later.
                View rootView = StationInfoActivity.this.getLayoutInflater()
                        .inflate(R.layout.activity_station_info, null, false);
                // missingId always holds the ID being looked up, so a break out of lookup lets the
                // code after the block name the first view that was not found. For example, if
                // around_place_btn is absent, adView and adfitView pass, missingId is then
                // R.id.around_place_btn, and the exception names that resource.
                int missingId = R.id.adView;
                lookup:
                {
                    AdView adView = (AdView) ViewUtils.findChildViewById(rootView, R.id.adView);
                    if (adView == null) {
                        break lookup;
                    }
                    missingId = R.id.adfitView;
                    BannerAdView adfitView = (BannerAdView) ViewUtils.findChildViewById(rootView, R.id.adfitView);
                    if (adfitView == null) {
                        break lookup;
                    }
                    missingId = R.id.around_place_btn;
                    Chip aroundPlaceBtn = (Chip) ViewUtils.findChildViewById(rootView, R.id.around_place_btn);
                    if (aroundPlaceBtn == null) {
                        break lookup;
                    }
                    missingId = R.id.back_btn;
                    FloatingActionButton backBtn = (FloatingActionButton) ViewUtils.findChildViewById(rootView, R.id.back_btn);
                    if (backBtn == null) {
                        break lookup;
                    }
                    missingId = R.id.back_btn_layout;
                    RelativeLayout backBtnLayout = (RelativeLayout) ViewUtils.findChildViewById(rootView, R.id.back_btn_layout);
                    if (backBtnLayout == null) {
                        break lookup;
                    }
                    missingId = R.id.bottom_sheet_layout;
                    View sheetView = ViewUtils.findChildViewById(rootView, R.id.bottom_sheet_layout);
                    if (sheetView == null) {
                        break lookup;
                    }
                    // Stays null unless every sheet view is found; the label views are checked but
                    // are not kept in the binding.
                    StationInfoBottomSheetBinding bottomSheetLayout = null;
                    int missingSheetId = R.id.address_label;
                    sheetLookup:
                    {
                        if ((TextView) ViewUtils.findChildViewById(sheetView, R.id.address_label) == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.address_txt;
                        TextView addressTxt = (TextView) ViewUtils.findChildViewById(sheetView, R.id.address_txt);
                        if (addressTxt == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.exit_label;
                        if ((TextView) ViewUtils.findChildViewById(sheetView, R.id.exit_label) == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.exit_txt;
                        TextView exitTxt = (TextView) ViewUtils.findChildViewById(sheetView, R.id.exit_txt);
                        if (exitTxt == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.facilities_label;
                        if ((TextView) ViewUtils.findChildViewById(sheetView, R.id.facilities_label) == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.facilities_txt;
                        TextView facilitiesTxt = (TextView) ViewUtils.findChildViewById(sheetView, R.id.facilities_txt);
                        if (facilitiesTxt == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.facility_info_label;
                        if ((TextView) ViewUtils.findChildViewById(sheetView, R.id.facility_info_label) == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.facility_info_txt;
                        TextView facilityInfoTxt = (TextView) ViewUtils.findChildViewById(sheetView, R.id.facility_info_txt);
                        if (facilityInfoTxt == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.info_layout;
                        if ((LinearLayout) ViewUtils.findChildViewById(sheetView, R.id.info_layout) == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.lines_layout;
                        ChipGroup linesLayout = (ChipGroup) ViewUtils.findChildViewById(sheetView, R.id.lines_layout);
                        if (linesLayout == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.phone_label;
                        if ((TextView) ViewUtils.findChildViewById(sheetView, R.id.phone_label) == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.phone_txt;
                        TextView phoneTxt = (TextView) ViewUtils.findChildViewById(sheetView, R.id.phone_txt);
                        if (phoneTxt == null) {
                            break sheetLookup;
                        }
                        missingSheetId = R.id.timetable_btn;
                        FloatingActionButton timetableBtn = (FloatingActionButton) ViewUtils.findChildViewById(sheetView, R.id.timetable_btn);
                        if (timetableBtn == null) {
                            break sheetLookup;
                        }
                        bottomSheetLayout = new StationInfoBottomSheetBinding((ConstraintLayout) sheetView,
                                addressTxt, exitTxt, facilitiesTxt, facilityInfoTxt, linesLayout, phoneTxt, timetableBtn);
                    }
                    // A missing sheet view throws here with the sheet's own missingSheetId instead
                    // of breaking out to the outer handler.
                    if (bottomSheetLayout == null) {
                        String resourceName = sheetView.getResources().getResourceName(missingSheetId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    missingId = R.id.coord_layout;
                    CoordinatorLayout coordLayout = (CoordinatorLayout) ViewUtils.findChildViewById(rootView, R.id.coord_layout);
                    if (coordLayout == null) {
                        break lookup;
                    }
                    // The root is cast only after the sheet checks pass, so a root that is not a
                    // ConstraintLayout fails with ClassCastException rather than the missing-view
                    // message.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    missingId = R.id.map_btn;
                    Chip mapBtn = (Chip) ViewUtils.findChildViewById(rootView, R.id.map_btn);
                    if (mapBtn == null) {
                        break lookup;
                    }
                    missingId = R.id.map_view;
                    MapView mapView = (MapView) ViewUtils.findChildViewById(rootView, R.id.map_view);
                    if (mapView == null) {
                        break lookup;
                    }
                    return ActivityStationInfoBinding.bind(rootView);
                }
                // Reached only through a break in lookup; the successful path returns inside the
                // block.
                String resourceName = rootView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding = LazyUtils.lazy(new BindingInflater());
    }

    /**
     * The first call runs BindingInflater and throws NullPointerException if the layout lacks a
     * required view.
     */
    public final ActivityStationInfoBinding getBinding() {
        return (ActivityStationInfoBinding) binding.getValue();
    }

    /**
     * The first access builds StationInfoVm through the three provider lambdas; later calls return
     * the same instance.
     */
    public final StationInfoVm getViewModel() {
        return (StationInfoVm) viewModel.getValue();
    }

    /**
     * Sets the AdFit client id from resources, then loads the banner and shows it. On load it
     * hides the AdMob view, and on failure it tries AdMob only when AdFit was primary. It
     * registers a lifecycle observer on every call, but the fallback rules let it run at most once
     * per activity: once from onCreate, or once after an AdMob failure.
     */
    public final void showAdfitBanner() {
        getBinding().adfitView.setClientId(getString(R.string.adfit_unit_id));
        getBinding().adfitView.setAdListener(new AdListener() {
            @Override
            public final void onAdFailed(int errorCode) {
                // Fall back to AdMob when AdFit is the primary network
                if (StationInfoActivity.this.useAdfit) {
                    StationInfoActivity.this.showAdView();
                }
            }

            @Override
            public final void onAdLoaded() {
                View findViewById = StationInfoActivity.this.getBinding().adView;
                findViewById.setVisibility(8);
            }

            @Override
            public final void onAdClicked() {}
        });
        // Forward the activity lifecycle to the AdFit banner
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // a resumes the banner, d pauses it, and onDestroy releases it together with the
            // activity.
            @Override
            public final void onResume(LifecycleOwner owner) {
                StationInfoActivity.this.getBinding().adfitView.resume();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
                StationInfoActivity.this.getBinding().adfitView.pause();
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
                StationInfoActivity.this.getBinding().adfitView.destroy();
            }

            @Override
            public final void onCreate(LifecycleOwner owner) {}

            @Override
            public final void onStart(LifecycleOwner owner) {}

            @Override
            public final void onStop(LifecycleOwner owner) {}
        });
        View findViewById = getBinding().adfitView;
        findViewById.setVisibility(0);
        getBinding().adfitView.loadAd();
    }
}
