package com.dormeno.metro.ui.bike;

import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.t0_2;

import app.ui.action.ClickHandler;
import bikescreen.BaseActivity;
import bikescreen.BaseStateCallback;
import bikescreen.BikeMapLoadJob;
import bikescreen.BikeStatusCallback;
import app.callback.MultiListener;
import app.ui.clicks.ClickDispatcher;
import app.core.RetryFailureListener;
import databinding.ActivityBikeMapBinding;
import location.BikeLocationSource;
import session.SessionData;
import tasks.ActivityAction;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.kakao.adfit.ads.AdListener;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.c_2;
import com.naver.maps.map.d_2;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.p_2;
import com.naver.maps.map.s_2;
import com.naver.maps.map.u_2;
import com.naver.maps.map.x_2;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.model.ServiceStatus;

import if_.j_2;

import java.util.ArrayList;

import app.store.w_2;

import s5.k_2;

import we.h_2;

/**
 * Bike map for an optional "station" intent extra. s(map) runs either right away from onCreate or
 * later, once this activity is registered as a listener on the map delegate.
 */
public final class BikeMapActivity extends BaseActivity implements p_2 {

    /**
     * Inflated on the first binding() call, which is setContentView in onCreate, so every later
     * binding() returns the same views.
     */
    public final h_2 bindingLazy = u3.b_2.k(new BindingInflater());

    public final ActivityBikeMapBinding binding() {
        return (ActivityBikeMapBinding) bindingLazy.getValue();
    }

    public boolean useAdfit;
    public Marker marker;
    public NaverMap naverMap;
    public BikeLocationSource locationSource;
    public InfoWindow infoWindow;

    /**
     * Resolved through the activity's ViewModelStore, so the saved center and zoom outlive a
     * configuration-change recreation.
     */
    public final t0_2 viewModelLazy = new t0_2<>(if_.w_2.a(BikeMapVm.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(this));

    public final BikeMapVm viewModel() {
        return (BikeMapVm) viewModelLazy.getValue();
    }

    public SessionData sessionData;
    public static final int DEFAULT_FLAG = 0;
    public final ArrayList<Marker> markers = new ArrayList<>();
    public final ActivityAction activityAction = new ActivityAction(this, 21);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding().root);

        // Must exist before the map block below, because s(map) can run synchronously inside
        // onCreate and fails if this is still null.
        this.locationSource = new BikeLocationSource(this);
        StationEntity station = getIntent().getParcelableExtra("station");
        // Draw behind the status bar with dark system bar icons
        int flags = android.os.Build.VERSION.SDK_INT >= 26
                ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flags);

        getWindow().setStatusBarColor(f0.a_2.getColor(this,
                android.os.Build.VERSION.SDK_INT >= 23 ? R.color.colorWhiteTransparentAcc : R.color.colorBlackTransparent33));

        binding().backBtnLayout.post(new androidx.activity.b_2(this, 24));
        binding().backBtn.setOnClickListener(new ClickHandler(this, 8));
        binding().refreshBtn.setOnClickListener(new ClickDispatcher(this, 3));

        // Set before the map is attached, because s(map) reads this value to pick the first camera
        // target.
        if (station != null) {
            viewModel().stationLiveData.k(station);
        }

        // The map view must get savedInstanceState before the delegate's map is read; a null map
        // means readiness arrives later through the listener list.
        binding().mapView.a(savedInstanceState);
        x_2 delegate = binding().mapView.a;
        NaverMap map = delegate.k;
        if (map != null) {
            s(map);
        } else {
            delegate.b.add(this);
        }

        viewModel().uiState.e(this, new CallbackObserver(new BaseStateCallback(this)));

        viewModel().bikeStatusLiveData.e(this, new CallbackObserver(new BikeStatusCallback(this)));

        // sessionData has to be assigned before onCreate reaches this point; a null value ends in
        // a throw here.
        SessionData session = sessionData;
        if (session == null) {
            j_2.l("sessionData");
            throw null;
        }
        ServiceStatus status = session.serviceStatus;
        // Only an ad type of exactly "adfit" selects AdFit; a null status or any other value uses
        // AdMob.
        if (status != null && j_2.a(status.getAdType(), "adfit")) {
            useAdfit = true;
        }
        if (useAdfit) {
            setupAdfit();
        } else {
            setupAdMob();
        }
    }

    /**
     * Shows the AdMob banner and hides the AdFit view once an ad loads.
     */
    public final void setupAdMob() {
        s5.f_2.a_2 requestBuilder = new s5.f_2.a_2();
        requestBuilder.a.j = "android_studio:ad_template";
        s5.f_2 adRequest = new s5.f_2(requestBuilder);

        binding().adView.setAdListener(new s5.c_2() {
            @Override
            public final void onAdLoaded() {
                super.onAdLoaded();
                vg.a_2.a.a("Ad Info: " + binding().adView.getResponseInfo());
                View adfitView = binding().adfitView;
                j_2.e(adfitView, "binding.adfitView");
                adfitView.setVisibility(View.GONE);
            }

            // Falls back to AdFit when AdMob fails
            @Override
            public final void onAdFailedToLoad(k_2 adError) {
                j_2.f(adError, "p0");
                super.onAdFailedToLoad(adError);
                // useAdfit never changes after onCreate, so this fallback runs only when AdMob was
                // the first choice. Each network falls back to the other at most once, with no
                // loop.
                if (!useAdfit) {
                    setupAdfit();
                }
            }
        });

        View adView = binding().adView;
        j_2.e(adView, "binding.adView");
        adView.setVisibility(View.VISIBLE);
        binding().adView.a(adRequest);
    }

    public final void setupAdfit() {
        binding().adfitView.setClientId(getString(R.string.adfit_unit_id));
        binding().adfitView.setAdListener(new AdListener() {
            @Override
            public final void onAdLoaded() {
                View adView = binding().adView;
                j_2.e(adView, "binding.adView");
                adView.setVisibility(View.GONE);
            }

            // Falls back to AdMob when AdFit fails
            @Override
            public final void onAdFailed(int errorCode) {
                // Runs only when AdFit was the first choice; a later AdMob failure does not return
                // here.
                if (useAdfit) {
                    setupAdMob();
                }
            }

            @Override
            public final void onAdClicked() {
            }
        });

        // Ties the AdFit banner to the activity lifecycle, so it pauses, resumes and is destroyed
        // with the screen.
        getLifecycle().a(new androidx.lifecycle.j_2() {
            @Override
            public final void d(androidx.lifecycle.u_2 owner) {
                binding().adfitView.pause();
            }

            @Override
            public final void b(androidx.lifecycle.u_2 owner) {
            }

            @Override
            public final void a(androidx.lifecycle.u_2 owner) {
                binding().adfitView.resume();
            }

            @Override
            public final void onStart(androidx.lifecycle.u_2 owner) {
            }

            @Override
            public final void onStop(androidx.lifecycle.u_2 owner) {
            }

            @Override
            public final void onDestroy(androidx.lifecycle.u_2 owner) {
                binding().adfitView.destroy();
            }
        });

        View adfitView = binding().adfitView;
        j_2.e(adfitView, "binding.adfitView");
        adfitView.setVisibility(View.VISIBLE);
        binding().adfitView.loadAd();
    }

    @Override
    public final void onDestroy() {
        // The camera is copied into the view model before teardown so a recreated activity can
        // restore it in s(map).
        NaverMap currentMap = naverMap;
        if (currentMap != null) {
            viewModel().zoom = currentMap.b().zoom;
            viewModel().center = currentMap.c().a();
        }
        super.onDestroy();
    }

    @Override
    public final void s(NaverMap map) {
        j_2.f(map, "map");
        naverMap = map;

        BikeLocationSource locSource = locationSource;
        if (locSource == null) {
            j_2.l("locationSource");
            throw null;
        }
        // Swap in the location source, handing an active tracking session over to it
        u_2 locationTracking = map.h;
        if (locationTracking.f != locSource) {
            d_2 mode = d_2.None;
            if (locationTracking.d != mode) {
                c_2 current = locationTracking.f;
                if (current != null) {
                    current.deactivate();
                }
                locSource.a(locationTracking.c);
            }
            locationTracking.f = locSource;
            map.f();
        }
        // Map settings are applied once, on the first map-ready call.
        s_2 settings = map.c;
        settings.c(true);
        settings.a(false);
        settings.g = false;
        settings.b(true);
        d_2 mode2 = d_2.None;
        if (locationTracking.a(mode2)) {
            map.f();
        }

        // One info window per map. Pickability is switched on only when the window had no click
        // listener before this assignment.
        InfoWindow bubble = new InfoWindow();
        bubble.setAdapter(new InfoWindow.c_2() {
        });
        RetryFailureListener clickListener = new RetryFailureListener(bubble, 17);
        bubble.h();
        if (bubble.b == null) {
            bubble.nativeSetPickable(true);
        }
        bubble.b = clickListener;
        infoWindow = bubble;

        map.o = new MultiListener(this, 24);

        // Camera choice: a saved center and zoom (both are needed), otherwise the station at zoom
        // 14, otherwise the map keeps its default. A missing latitude or longitude falls back to
        // 0.0.
        LatLng savedCenter = viewModel().center;
        Double savedZoom = viewModel().zoom;
        if (savedCenter != null && savedZoom != null) {
            moveCamera(map, savedCenter, (float) savedZoom.doubleValue());
        } else {
            StationEntity station = viewModel().stationLiveData.d();
            if (station != null) {
                Double lat = station.getLatitude();
                Double lng = station.getLongitude();
                moveCamera(map, new LatLng(lat != null ? lat.doubleValue() : 0.0, lng != null ? lng.doubleValue() : 0.0), 14.0f);
            }
        }

        BikeMapVm vmObj = viewModel();
        // The bike data load starts only after the map is ready, so its results always have a map
        // to draw on.
        j7.a_2.L(w_2.g0(vmObj), null, new BikeMapLoadJob(vmObj, null), 3);
    }

    /**
     * Jumps the camera to a fresh copy of center at the given zoom.
     */
    public final void moveCamera(NaverMap map, LatLng center, float zoom) {
        LatLng latLng = new LatLng(center.latitude, center.longitude);
        CameraPosition cameraPos = new CameraPosition(latLng, zoom);
        PointF animAnchor = com.naver.maps.map.a_2.h;
        map.i(new com.naver.maps.map.a_2.e_2(cameraPos));
    }

    /**
     * Looks up each required view in turn. missingId always holds the id being checked, so the
     * exception names the first view that is absent. The root must be a ConstraintLayout.
     */
    private final class BindingInflater extends if_.k_2 implements hf.a_2 {
        public BindingInflater() {
            super(0);
        }

        @Override
        public final ActivityBikeMapBinding invoke() {
            View root = getLayoutInflater().inflate(R.layout.activity_bike_map, null, false);
            int missingId = R.id.ad_layout;
            if (((RelativeLayout) w_2.S(root, R.id.ad_layout)) != null) {
                missingId = R.id.adView;
                AdView adView = (AdView) w_2.S(root, R.id.adView);
                if (adView != null) {
                    missingId = R.id.adfitView;
                    BannerAdView adfitView = (BannerAdView) w_2.S(root, R.id.adfitView);
                    if (adfitView != null) {
                        missingId = R.id.back_btn;
                        FloatingActionButton backBtn = (FloatingActionButton) w_2.S(root, R.id.back_btn);
                        if (backBtn != null) {
                            missingId = R.id.back_btn_layout;
                            RelativeLayout backBtnLayout = (RelativeLayout) w_2.S(root, R.id.back_btn_layout);
                            if (backBtnLayout != null) {
                                missingId = R.id.loading_progressbar;
                                CircularProgressIndicator loadingProgressbar = (CircularProgressIndicator) w_2.S(root, R.id.loading_progressbar);
                                if (loadingProgressbar != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    missingId = R.id.map_view;
                                    MapView mapView = (MapView) w_2.S(root, R.id.map_view);
                                    if (mapView != null) {
                                        missingId = R.id.refresh_btn;
                                        FloatingActionButton refreshBtn = (FloatingActionButton) w_2.S(root, R.id.refresh_btn);
                                        if (refreshBtn != null) {
                                            return new ActivityBikeMapBinding(rootLayout, adView, adfitView, backBtn, backBtnLayout, loadingProgressbar, mapView, refreshBtn);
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
