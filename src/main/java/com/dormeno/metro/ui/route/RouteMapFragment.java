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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.view.MetroMapView;

import app.route.TimedRoute;

import internal.Intrinsics;
import internal.Reflection;

import java.util.ArrayList;

import databinding.RouteMapBinding;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;

import kotlin.Lazy;

import lazy.LazyFactory;

import navigation.NavArgsLazy;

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

    public MetroDao metroDao;

    public RentaTecDao lineRepository;

    /**
     * Resolved on first getValue; store, creation extras and factory all come from a0() through
     * the three Activity getters, so the instance lives as long as that store.
     */
    public final ViewModelLazy routeVmLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(RouteVm.class), new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(this), new ActivityViewModelFactoryGetter(this));

    public final ViewModelLazy routeMapVmLazy;

    public final NavArgsLazy argsLazy;

    public static final int STABLE = 0;

    public RouteMapFragment() {
        FragmentSelfGetter selfGetter = new FragmentSelfGetter(this);
        // The owner chain is FragmentSelfGetter then OwnerStoreOwnerGetter, so RouteMapVm is
        // scoped to this fragment; the Lazy caches that owner for all three owner-based getters.
        Lazy ownerLazy = LazyFactory.create(new OwnerStoreOwnerGetter(selfGetter));
        routeMapVmLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.a(RouteMapVm.class), new OwnerViewModelStoreGetter(ownerLazy), new OwnerCreationExtrasGetter(ownerLazy), new OwnerViewModelFactoryGetter(this, ownerLazy));
        // Nothing is read here; the arguments bundle is fetched and parsed into RouteMapArgs on
        // first getValue, and FragmentArgumentsGetter throws if there is none.
        argsLazy = new NavArgsLazy<>(Reflection.a(RouteMapArgs.class), new FragmentArgumentsGetter(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(inflater, "inflater");
        View inflate = u().inflate(R.layout.fragment_route_map, viewGroup, false);
        MetroMapView mapView = (MetroMapView) ViewUtils.findChildViewById(inflate, R.id.map_img_view);
        // The binding needs the map view, so a layout without it fails at once with the resource
        // name in the message.
        if (mapView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            this.binding = new RouteMapBinding(constraintLayout, mapView);
            return constraintLayout;
        }
        String resourceName = inflate.getResources().getResourceName(R.id.map_img_view);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void L(Bundle bundle) {
        super.L(bundle);
    }

    @Override
    public final void W(Bundle bundle, View view) {
        Intrinsics.f(view, "view");
        MutableLiveData<TimedRoute> timedRouteLive = getRouteVm().timedRouteLive;
        ArrayList<TimedRoute> timedRoutes = getRouteVm().timedRouteListLive.d();
        // If the list LiveData has no value yet, null is published; an index past the end of the
        // list throws IndexOutOfBoundsException.
        timedRouteLive.k(timedRoutes != null ? timedRoutes.get(((RouteMapArgs) this.argsLazy.getValue()).index) : null);
        // M makes the x.S() call run at most once per fragment instance, and only when E() holds
        // and F() does not.
        if (!this.M) {
            this.M = true;
            if (E() && !F()) {
                this.x.S();
            }
        }
        RouteMapBinding routeMapBinding = this.binding;
        if (routeMapBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        ((MetroMapView) routeMapBinding.mapImgView).setPanLimit(3);
        RouteMapBinding routeMapBinding2 = this.binding;
        if (routeMapBinding2 == null) {
            Intrinsics.l("binding");
            throw null;
        }
        ((MetroMapView) routeMapBinding2.mapImgView).setMinimumScaleType(2);
        RouteMapBinding routeMapBinding3 = this.binding;
        if (routeMapBinding3 == null) {
            Intrinsics.l("binding");
            throw null;
        }
        ((MetroMapView) routeMapBinding3.mapImgView).setOnImageEventListener(new RouteMapImageListener(this));
        RouteMapBinding routeMapBinding4 = this.binding;
        if (routeMapBinding4 == null) {
            Intrinsics.l("binding");
            throw null;
        }
        SubsamplingScaleImageView subsamplingScaleImageView = (MetroMapView) routeMapBinding4.mapImgView;
        StationEntity station_entity = getRouteVm().startStation;
        // A null start station or a null code both fall through to the default below.
        String code = station_entity != null ? station_entity.getCode() : null;
        // Default map code when no start station is set
        if (code == null) {
            code = "Se";
        }
        subsamplingScaleImageView.setImage(ImageSource.asset(MetroLineUtils.getMapImagePath(code)));
        // LiveData hands its current value to a newly active observer, so the route published
        // earlier in this method still reaches RouteMapTimedRouteObserver; this observer is tied
        // to a0() while the other two use B().
        getRouteVm().timedRouteLive.e(a0(), new FunctionObserver(new RouteMapTimedRouteObserver(this)));
        getRouteMapViewModel().stationsLiveData.e(B(), new FunctionObserver(new RouteMapStationsObserver(this)));
        getRouteMapViewModel().routeLiveData.e(B(), new FunctionObserver(RouteTimedRouteLogger.INSTANCE));
    }

    /**
     * Each call goes through the lazy, so the first creates or fetches the ViewModel and later
     * calls return that same instance.
     */
    public final RouteVm getRouteVm() {
        return (RouteVm) this.routeVmLazy.getValue();
    }

    public final RouteMapVm getRouteMapViewModel() {
        return (RouteMapVm) this.routeMapVmLazy.getValue();
    }
}
