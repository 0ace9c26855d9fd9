/*
 * Handles taps on the metro map. A double tap zooms about the tapped point in three steps, and a
 * confirmed single tap is converted to image coordinates and passed to the view model. Both
 * handlers do nothing until the map view reports it is ready, and both return true so the event is
 * consumed either way.
 */
package app.ui.main;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;

public final class MapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MainActivity activity;

    public MapGestureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        MetroMapView mapView = (MetroMapView) this.activity.getBinding().mainContent.mapView;

        if (mapView.isReady()) {
            PointF viewToSourceCoord = ((MetroMapView) activity.getBinding().mainContent.mapView).viewToSourceCoord(motionEvent.getX(), motionEvent.getY());
            float maxScale = ((MetroMapView) activity.getBinding().mainContent.mapView).getMaxScale();
            float minScale = ((MetroMapView) activity.getBinding().mainContent.mapView).getMinScale();
            // The midpoint between the scale limits gives a three-step cycle. With min 1 and max 5
            // the midpoint is 3: a scale below 3 zooms to 3, a scale from 3 up to just under 5
            // keeps the target at 5, and a scale of 5 or more goes back to 1.
            float f = (maxScale + minScale) / 2;
            float scale = ((MetroMapView) activity.getBinding().mainContent.mapView).getScale();
            if (scale >= maxScale) {
                maxScale = minScale;
            } else if (!(scale >= f)) {
                maxScale = f;
            }
            SubsamplingScaleImageView.AnimationBuilder animateScaleAndCenter = ((MetroMapView) activity.getBinding().mainContent.mapView).animateScaleAndCenter(maxScale, viewToSourceCoord);
            if (animateScaleAndCenter != null) {
                animateScaleAndCenter = animateScaleAndCenter.withDuration(250L);
                if (animateScaleAndCenter != null) {
                    animateScaleAndCenter = animateScaleAndCenter.withInterruptible(false);
                    if (animateScaleAndCenter != null) {
                        animateScaleAndCenter.start();
                    }
                }
            }
        }
        // True is returned even when the map is not ready, so the tap is still consumed.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        MetroMapView mapView = (MetroMapView) this.activity.getBinding().mainContent.mapView;

        if (mapView.isReady()) {
            PointF viewToSourceCoord = ((MetroMapView) this.activity.getBinding().mainContent.mapView).viewToSourceCoord(motionEvent.getX(), motionEvent.getY());
            // Only a non-null source point reaches the view model.
            if (viewToSourceCoord != null) {
                this.activity.getViewModel().onMapTap(viewToSourceCoord);
            }
        }
        return true;
    }
}
