/*
 * Shows one route from the shared route list on a zoomable metro map image. onCreateView inflates
 * a layout holding a MetroMapView and keeps the binding; W then picks the timed route at the
 * navigation argument's index, configures the map view and loads the map asset for the start
 * station's code. RouteVm comes from the store supplied by ActivityViewModelStoreGetter, so other
 * holders of that store get the same instance, while RouteMapVm lives in this fragment's own
 * store. The binding must be set by onCreateView before W reads it.
 */
package com.dormeno.metro.ui.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.view.MetroMapView;

import app.route.TimedRoute;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import com.dormeno.metro.databinding.RouteMapBinding;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.metro.util.MetroLineUtils;

import app.store.ViewUtils;

import app.route2.BaseRouteMapFragment;
import routemap.RouteMapArgs;
import app.route2.RouteMapImageListener;
import app.route2.RouteMapStationsObserver;
import app.route2.RouteMapTimedRouteObserver;
import app.route2.RouteTimedRouteLogger;

public final class RouteMapFragment extends BaseRouteMapFragment {

    /**
     * Set only in onCreateView; every use in W checks it for null and fails through Intrinsics.l
     * with the field name.
     */
    public RouteMapBinding binding;

    public MetroDao stationRepository;

    public RentaTecDao lineRepository;

    /**
     * Resolved on first getValue; store, creation extras and factory all come from the activity through
     * the three Activity getters, so the instance lives as long as that store.
     */
    public final Lazy routeVmLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RouteVm.class), new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(this), new ActivityViewModelFactoryGetter(this));

    public final Lazy routeMapVmLazy;

    public final Lazy argsLazy;

    public static final int STABLE = 0;

    public static final int DEFAULT_INDEX = STABLE;

    public RouteMapFragment() {
        // The owner chain is FragmentSelfGetter then OwnerStoreOwnerGetter, so RouteMapVm is
        // scoped to this fragment; the Lazy caches that owner for all three owner-based getters.
        FragmentSelfGetter selfGetter = new FragmentSelfGetter(this);
        Lazy ownerLazy = LazyKt.lazy(new OwnerStoreOwnerGetter(selfGetter));
        routeMapVmLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RouteMapVm.class), new OwnerViewModelStoreGetter(ownerLazy), new OwnerCreationExtrasGetter(ownerLazy), new OwnerViewModelFactoryGetter(this, ownerLazy));
        // Nothing is read here; the arguments bundle is fetched and parsed into RouteMapArgs on
        // first getValue, and FragmentArgumentsGetter throws if there is none.
        argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(RouteMapArgs.class), new FragmentArgumentsGetter(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = getLayoutInflater().inflate(R.layout.route_map, viewGroup, false);
        MetroMapView mapView = (MetroMapView) ViewUtils.findChildViewById(inflate, R.id.map_view);
        // The binding needs the map view, so a layout without it fails at once with the resource
        // name in the message.
        if (mapView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new RouteMapBinding(constraintLayout, mapView);
            return constraintLayout;
        }
        String resourceName = inflate.getResources().getResourceName(R.id.map_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final void W(Bundle bundle, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        MutableLiveData<TimedRoute> timedRouteLive = getRouteVm().timedRouteLive;
        ArrayList<TimedRoute> timedRoutes = getRouteVm().timedRouteListLive.getValue();
        // If the list LiveData has no value yet, null is published; an index past the end of the
        // list throws IndexOutOfBoundsException.
        timedRouteLive.setValue(timedRoutes != null ? timedRoutes.get(((RouteMapArgs) this.argsLazy.getValue()).index) : null);
        // M makes the x.S() call run at most once per fragment instance, and only when E() holds
        // and F() does not.
        setHasOptionsMenu(true);
        RouteMapBinding routeMapBinding = this.binding;
        if (routeMapBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MetroMapView) routeMapBinding.mapView).setPanLimit(3);
        RouteMapBinding routeMapBinding2 = this.binding;
        if (routeMapBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MetroMapView) routeMapBinding2.mapView).setMinimumScaleType(2);
        RouteMapBinding routeMapBinding3 = this.binding;
        if (routeMapBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MetroMapView) routeMapBinding3.mapView).setOnImageEventListener(new RouteMapImageListener(this));
        RouteMapBinding routeMapBinding4 = this.binding;
        if (routeMapBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SubsamplingScaleImageView subsamplingScaleImageView = (MetroMapView) routeMapBinding4.mapView;
        StationEntity station_entity = getRouteVm().startStation;
        // A null start station or a null code both fall through to the default below.
        String code = station_entity != null ? station_entity.getRegionCode() : null;
        // Default map code when no start station is set
        if (code == null) {
            code = "Se";
        }
        subsamplingScaleImageView.setImage(ImageSource.asset(MetroLineUtils.getMapImagePath(code)));
        // LiveData hands its current value to a newly active observer, so the route published
        // earlier in this method still reaches RouteMapTimedRouteObserver; like the other two, it
        // is tied to the view's lifecycle.
        getRouteVm().timedRouteLive.observe(getViewLifecycleOwner(), new RouteObserver(new RouteMapTimedRouteObserver(this)));
        getRouteMapViewModel().stationsLiveData.observe(getViewLifecycleOwner(), new RouteObserver(new RouteMapStationsObserver(this)));
        getRouteMapViewModel().routeLiveData.observe(getViewLifecycleOwner(), new RouteObserver(RouteTimedRouteLogger.INSTANCE));
    }

    /**
     * Each call goes through the lazy, so the first creates or fetches the ViewModel and later
     * calls return that same instance.
     */
    public final RouteVm getRouteVm() {
        return (RouteVm) this.routeVmLazy.getValue();
    }

    public final RouteVm getRouteViewModel() {
        return getRouteVm();
    }

    public final RouteMapVm getRouteMapViewModel() {
        return (RouteMapVm) this.routeMapVmLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        W(bundle, view);
    }
}
