/*
 * Holds the realtime screen's views, filled in by a constructor that takes each view once and
 * stores it under its id-named field. Five more fields are aliases: they hold the same objects as
 * some of those fields, so code reading a view by either name reaches one instance. getRoot hands
 * back the outermost layout.
 */
package bindings;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dormeno.metro.view.MetroMapView;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.kakao.adfit.ads.ba.BannerAdView;

/**
 * The views of the realtime screen (layout activity_realtime_list) that RealtimeListActivity
 * looks up, under their ids' names and under the names the realtime helpers read them by: the
 * list is also recyclerView and routeList, the map mapView, the countdown ring progressIndicator
 * and the chips' scroller linesScrollView.
 */
public final class ActivityRealtimeListBinding implements ViewBinding {
    /**
     * The outermost view of the layout. getRoot returns it.
     */
    public final ConstraintLayout root;
    public final AdView adView;
    public final BannerAdView adfitView;
    public final MaterialButton changeViewBtn;
    public final CircularProgressIndicator countProgressbar;
    public final ChipGroup linesLayout;
    public final RecyclerView listView;
    public final MetroMapView metroMapView;
    public final MaterialButton refreshBtn;
    public final CircularProgressIndicator refreshProgressbar;
    public final HorizontalScrollView scrollLinesLayout;
    public final MaterialToolbar toolbar;
    public final MaterialButton zoomInBtn;
    public final LinearLayout zoomLayout;
    public final MaterialButton zoomOutBtn;

    /**
     * The alias fields get no constructor parameters of their own. Each points at the same
     * instance as one id-named field, so recyclerView, routeList and listView are one
     * RecyclerView.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView routeList;
    public final MetroMapView mapView;
    public final CircularProgressIndicator progressIndicator;
    public final HorizontalScrollView linesScrollView;

    public ActivityRealtimeListBinding(ConstraintLayout root, AdView adView, BannerAdView adfitView,
            MaterialButton changeViewBtn, CircularProgressIndicator countProgressbar, ChipGroup linesLayout,
            RecyclerView listView, MetroMapView metroMapView, MaterialButton refreshBtn,
            CircularProgressIndicator refreshProgressbar, HorizontalScrollView scrollLinesLayout,
            MaterialToolbar toolbar, MaterialButton zoomInBtn, LinearLayout zoomLayout, MaterialButton zoomOutBtn) {
        this.root = root;
        this.adView = adView;
        this.adfitView = adfitView;
        this.changeViewBtn = changeViewBtn;
        this.countProgressbar = countProgressbar;
        this.linesLayout = linesLayout;
        this.listView = listView;
        this.metroMapView = metroMapView;
        this.refreshBtn = refreshBtn;
        this.refreshProgressbar = refreshProgressbar;
        this.scrollLinesLayout = scrollLinesLayout;
        this.toolbar = toolbar;
        this.zoomInBtn = zoomInBtn;
        this.zoomLayout = zoomLayout;
        this.zoomOutBtn = zoomOutBtn;
        // The aliases copy the parameters rather than taking new views. A change made through one
        // name, such as setting an adapter on routeList, therefore shows through listView too. If
        // a parameter's type or meaning changes, its aliases here must change with it.
        this.recyclerView = listView;
        this.routeList = listView;
        this.mapView = metroMapView;
        this.progressIndicator = countProgressbar;
        this.linesScrollView = scrollLinesLayout;
    }

    /**
     * Meets the ViewBinding contract by returning the ConstraintLayout passed as the first
     * argument.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
