/*
 * Pans the main map to a station's map coordinates whenever a station map entry arrives, then
 * posts a follow-up task on the map view. The pan lasts 250 ms and the task is posted with the
 * same 250 ms delay, so it runs at about the moment the pan ends. A null entry does nothing.
 */
package app.ui.main;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CenterOnStationObserver extends Lambda<Unit> implements Function1<StationMapEntity, Unit> {
    public final MainActivity activity;

    public CenterOnStationObserver(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(StationMapEntity stationMapEntity) {
        if (stationMapEntity != null) {
            PointF pointF = new PointF(stationMapEntity.getX(), stationMapEntity.getY());
            MainActivity mainActivity = this.activity;
            // Each builder step is null-checked separately; a null at any step skips the
            // animation, but the delayed task below is still posted.
            SubsamplingScaleImageView.AnimationBuilder animateCenter = ((MetroMapView) mainActivity.getBinding().mainContent.mapView).animateCenter(pointF);
            if (animateCenter != null) {
                animateCenter = animateCenter.withDuration(250L);
                if (animateCenter != null) {
                    // Marking the pan non-interruptible keeps touch gestures from cancelling it
                    // partway.
                    animateCenter = animateCenter.withInterruptible(false);
                    if (animateCenter != null) {
                        animateCenter.start();
                    }
                }
            }
            MetroMapView metroMapView = (MetroMapView) mainActivity.getBinding().mainContent.mapView;
            // The delay matches the animation duration above; changing one without the other would
            // run the task before or after the pan finishes.
            metroMapView.postDelayed(new MainLayoutRunnable(mainActivity, 2), 250L);
        }
        return Unit.INSTANCE;
    }
}
