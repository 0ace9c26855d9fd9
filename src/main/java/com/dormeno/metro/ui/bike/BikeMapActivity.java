/*
 * Shows a Naver map of bike stations, centred on a station passed in the launching intent, with a
 * banner ad from one of two networks. onCreate inflates the binding, lays the window under the
 * system bars, wires the buttons, and hands the station to BikeMapVm. It then starts the map's
 * asynchronous setup and subscribes to the view model's loading flag and status list. When the map
 * is ready, s configures it, places the camera and asks the view model to load stations. onDestroy
 * stores the camera in the view model, and s reads it back first.
 */
package com.dormeno.metro.ui.bike;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.ui.action.ClickHandler;
import bikescreen.BaseActivity;
import bikescreen.BaseStateCallback;
import bikescreen.BikeMapLoadJob;
import bikescreen.BikeStatusCallback;
import app.callback.MultiListener;
import app.ui.clicks.ClickDispatcher;
import app.core.RetryFailureListener;
import com.dormeno.metro.databinding.ActivityBikeMapBinding;
import com.dormeno.metro.ui.info.CreationExtrasProvider;
import com.dormeno.metro.ui.info.LiveDataObserver;
import com.dormeno.metro.ui.info.ViewModelFactoryProvider;
import com.dormeno.metro.ui.info.ViewModelStoreProvider;
import location.BikeLocationSource;
import session.SessionData;
import tasks.ActivityAction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.UiSettings;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.net.dto.BikeStatusData;
import com.dormeno.metro.model.ServiceStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;

public final class BikeMapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * BindingInflater runs on the first getValue, and later calls return the same binding, so
     * callbacks reach the views set as content in onCreate.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingInflater());

    public final ActivityBikeMapBinding binding() {
        return (ActivityBikeMapBinding) bindingLazy.getValue();
    }

    /** The name the shared runnables read the binding by. */
    public final ActivityBikeMapBinding getBinding() {
        return binding();
    }

    /**
     * Set only in onCreate from the session's ad type and never changed after; both ad listeners
     * read it so only the network tried first may fall back to the other.
     */
    public boolean useAdfit;
    public Marker marker;
    public NaverMap naverMap;
    /**
     * Created in onCreate before getMapAsync, so s normally finds it set; s throws if it is still
     * null.
     */
    public BikeLocationSource locationSource;
    public InfoWindow infoWindow;

    /**
     * BikeMapVm is looked up on first use through the store, factory and creation-extras providers
     * built on this activity.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BikeMapVm.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    public final BikeMapVm viewModel() {
        return (BikeMapVm) viewModelLazy.getValue();
    }

    /** The name the refresh button's dispatcher reads the view model by. */
    public final BikeMapVm getViewModel() {
        return viewModel();
    }

    /**
     * Must be non-null when onCreate reaches the ad choice, otherwise onCreate fails with Kotlin's
     * UninitializedPropertyAccessException.
     */
    public SessionData sessionData;
    public static final int DEFAULT_FLAG = 0;
    // The name the back button's handler reads it by.
    public static final int DEFAULT_MODE = DEFAULT_FLAG;
    public final ArrayList<Marker> markers = new ArrayList<>();
    public final ActivityAction activityAction = new ActivityAction(this, 21);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding().getRoot());

        // Created before getMapAsync below so it exists when the map becomes ready.
        this.locationSource = new BikeLocationSource(this);
        // Null when the intent has no "station" extra; the view model's station then stays unset,
        // and s moves the camera only if a saved position exists.
        StationEntity station = getIntent().getParcelableExtra("station");
        // Draw behind the status bar with dark system bar icons
        int flags = android.os.Build.VERSION.SDK_INT >= 26
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so older devices get the
        // same flags without it.
        getWindow().getDecorView().setSystemUiVisibility(flags);

        // The light status bar flag takes effect only from API 23, so older versions use a
        // different colour resource behind the status bar.
        getWindow().setStatusBarColor(ContextCompat.getColor(this,
                android.os.Build.VERSION.SDK_INT >= 23 ? R.color.colorWhiteTransparentAcc : R.color.colorBlackTransparent33));

        // Queued on the view's message queue, so it runs after onCreate has returned rather than
        // in place.
        binding().backBtnLayout.post(new androidx.activity.DelegatingRunnable(this, 24));
        binding().backBtn.setOnClickListener(new ClickHandler(this, 8));
        binding().refreshBtn.setOnClickListener(new ClickDispatcher(this, 3));

        if (station != null) {
            viewModel().stationLiveData.setValue(station);
        }

        // The map view must get onCreate with the saved state before getMapAsync; onMapReady
        // arrives later on this activity.
        binding().mapView.onCreate(savedInstanceState);
        binding().mapView.getMapAsync(this);
        // Forward the activity lifecycle to the map view; onDestroy below releases it.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onStart(LifecycleOwner owner) {
                binding().mapView.onStart();
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
                binding().mapView.onResume();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
                binding().mapView.onPause();
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
                binding().mapView.onStop();
            }
        });

        viewModel().uiState.observe(this, new LiveDataObserver(new BaseStateCallback(this)));

        viewModel().bikeStatusLiveData.observe(this, new LiveDataObserver(new BikeStatusCallback(this)));

        SessionData session = sessionData;
        if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionData");
            throw null;
        }
        // Intrinsics.areEqual accepts a null ad type; a missing status or any type other than
        // "adfit" leaves useAdfit false, so AdMob is tried first.
        ServiceStatus status = session.serviceStatus;
        if (status != null && Intrinsics.areEqual(status.getAdType(), "adfit")) {
            useAdfit = true;
        }
        if (useAdfit) {
            setupAdfit();
        } else {
            setupAdMob();
        }
    }

    /**
     * Loads an AdMob banner. Success hides the AdFit view so one banner shows; failure starts
     * AdFit only when AdMob was the first choice, so failures are not handed back and forth.
     */
    public final void setupAdMob() {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.setRequestAgent("android_studio:ad_template");
        AdRequest adRequest = requestBuilder.build();

        binding().adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                timber.log.Timber.d("Ad Info: " + binding().adView.getResponseInfo());
                View adfitView = binding().adfitView;
                Intrinsics.checkNotNullExpressionValue(adfitView, "binding.adfitView");
                adfitView.setVisibility(View.GONE);
            }

            // Falls back to AdFit when AdMob fails
            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                Intrinsics.checkNotNullParameter(adError, "p0");
                super.onAdFailedToLoad(adError);
                // With useAdfit true, AdMob is already the fallback, so its failure ends the chain
                // here.
                if (!useAdfit) {
                    setupAdfit();
                }
            }
        });

        View adView = binding().adView;
        Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
        adView.setVisibility(View.VISIBLE);
        binding().adView.loadAd(adRequest);
    }

    /**
     * Loads an AdFit banner with the client id from resources. Success hides the AdMob view;
     * failure starts AdMob only when AdFit was the first choice.
     */
    public final void setupAdfit() {
        binding().adfitView.setClientId(getString(R.string.adfit_unit_id));
        binding().adfitView.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                View adView = binding().adView;
                Intrinsics.checkNotNullExpressionValue(adView, "binding.adView");
                adView.setVisibility(View.GONE);
            }

            // Falls back to AdMob when AdFit fails
            @Override
            public final void onAdFailed(int errorCode) {
                // With useAdfit false, AdFit is already the fallback, so its failure ends the
                // chain.
                if (useAdfit) {
                    setupAdMob();
                }
            }

            @Override
            public final void onAdClicked() {
            }
        });

        // As a fallback this may run with the activity already resumed; the lifecycle replays
        // missed events to a new observer, so resume() still reaches the banner, and destroy()
        // follows the activity's onDestroy.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onPause(LifecycleOwner owner) {
                binding().adfitView.pause();
            }

            @Override
            public final void onCreate(LifecycleOwner owner) {
            }

            @Override
            public final void onResume(LifecycleOwner owner) {
                binding().adfitView.resume();
            }

            @Override
            public final void onStart(LifecycleOwner owner) {
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
                binding().adfitView.destroy();
            }
        });

        View adfitView = binding().adfitView;
        Intrinsics.checkNotNullExpressionValue(adfitView, "binding.adfitView");
        adfitView.setVisibility(View.VISIBLE);
        binding().adfitView.loadAd();
    }

    /**
     * Saves the camera into the view model before the map view is destroyed, so a recreated
     * activity restores it in s; if the map never became ready, earlier saved values stay.
     */
    @Override
    public final void onDestroy() {
        NaverMap currentMap = naverMap;
        if (currentMap != null) {
            viewModel().zoom = currentMap.getCameraPosition().zoom;
            viewModel().center = currentMap.getCameraPosition().target;
        }
        binding().mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public final void onMapReady(NaverMap map) {
        s(map);
    }

    /**
     * Keeps the map, attaches the location source, sets the controls, builds the shared info
     * window, places the camera and then starts the station load.
     */
    public final void s(NaverMap map) {
        Intrinsics.checkNotNullParameter(map, "map");
        naverMap = map;

        BikeLocationSource locSource = locationSource;
        if (locSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("locationSource");
            throw null;
        }
        // Swap in the location source, handing an active tracking session over to it
        map.setLocationSource(locSource);
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlEnabled(true);
        settings.setCompassEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setLocationButtonEnabled(true);
        // Tracking stays None, so the user's position does not pull the camera off the station;
        // the enabled location button lets the user change that.
        map.setLocationTrackingMode(LocationTrackingMode.None);

        InfoWindow bubble = new InfoWindow();
        bubble.setAdapter(new InfoWindow.DefaultTextAdapter(this) {
            // The bike station of the marker the window opens over, with its bike and rack counts.
            @Override
            public CharSequence getText(InfoWindow infoWindow) {
                // Every marker opening this window must carry a BikeStatusData tag; another tag
                // type throws ClassCastException here and a null tag a NullPointerException.
                BikeStatusData data = (BikeStatusData) infoWindow.getMarker().getTag();
                return getString(R.string.bike_station_info, data.getStationName(), data.getParkingBikeTotCnt(), data.getRackTotCnt());
            }
        });
        RetryFailureListener clickListener = new RetryFailureListener(bubble, 17);
        bubble.setOnClickListener(clickListener);
        infoWindow = bubble;

        map.setOnMapClickListener(new MultiListener(this, 24));

        // A saved camera is used only when both center and zoom were stored, e.g. center (37.56,
        // 126.97) with zoom 15.5 moves exactly there; otherwise the station is shown at zoom 14.
        LatLng savedCenter = viewModel().center;
        Double savedZoom = viewModel().zoom;
        if (savedCenter != null && savedZoom != null) {
            moveCamera(map, savedCenter, (float) savedZoom.doubleValue());
        } else {
            StationEntity station = viewModel().stationLiveData.getValue();
            if (station != null) {
                Double lat = station.getLatitude();
                Double lng = station.getLongitude();
                // Each missing coordinate becomes 0.0 on its own, so latitude 37.5 with no
                // longitude centres at (37.5, 0.0); with no station the camera is left unchanged.
                moveCamera(map, new LatLng(lat != null ? lat.doubleValue() : 0.0, lng != null ? lng.doubleValue() : 0.0), 14.0f);
            }
        }

        BikeMapVm vmObj = viewModel();
        // Started after the camera is placed; each time the map becomes ready a new load is
        // launched.
        vmObj.loadStations();
    }

    /**
     * Moves the camera at once, without animation, to a copy of center at the given zoom.
     */
    public final void moveCamera(NaverMap map, LatLng center, float zoom) {
        LatLng latLng = new LatLng(center.latitude, center.longitude);
        CameraPosition cameraPos = new CameraPosition(latLng, zoom);
        PointF animAnchor = CameraUpdate.DEFAULT_PIVOT;
        map.moveCamera(CameraUpdate.toCameraPosition(cameraPos));
    }

    /**
     * Checks each required child in turn, keeping in missingId the id being sought; the first
     * absent one throws with that id's resource name, e.g. no back_btn names back_btn. Only when
     * all are found is the root bound.
     */
    private final class BindingInflater extends Lambda implements Function0 {
        public BindingInflater() {
            super(0);
        }

        @Override
        public final ActivityBikeMapBinding invoke() {
            View root = getLayoutInflater().inflate(R.layout.activity_bike_map, null, false);
            int missingId = R.id.ad_layout;
            if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.ad_layout)) != null) {
                missingId = R.id.adView;
                AdView adView = (AdView) ViewBindings.findChildViewById(root, R.id.adView);
                if (adView != null) {
                    missingId = R.id.adfitView;
                    BannerAdView adfitView = (BannerAdView) ViewBindings.findChildViewById(root, R.id.adfitView);
                    if (adfitView != null) {
                        missingId = R.id.back_btn;
                        FloatingActionButton backBtn = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.back_btn);
                        if (backBtn != null) {
                            missingId = R.id.back_btn_layout;
                            RelativeLayout backBtnLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.back_btn_layout);
                            if (backBtnLayout != null) {
                                missingId = R.id.loading_progressbar;
                                CircularProgressIndicator loadingProgressbar = (CircularProgressIndicator) ViewBindings.findChildViewById(root, R.id.loading_progressbar);
                                if (loadingProgressbar != null) {
                                    // The root must be a ConstraintLayout; any other root type
                                    // throws ClassCastException here.
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    missingId = R.id.map_view;
                                    MapView mapView = (MapView) ViewBindings.findChildViewById(root, R.id.map_view);
                                    if (mapView != null) {
                                        missingId = R.id.refresh_btn;
                                        FloatingActionButton refreshBtn = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.refresh_btn);
                                        if (refreshBtn != null) {
                                            return ActivityBikeMapBinding.bind(root);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String missingResourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        }
    }
}
