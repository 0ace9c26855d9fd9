// Stand-in for the Naver Map SDK's com.naver.maps.map.MapView (SDK served by no registry here;
// the repo's src/main/java/com/naver/maps/map/MapView.java copy needs ~40 SDK internals and stays
// out of the build). An empty view: onCreate makes its NaverMap, getMapAsync hands it over (at
// once when ready, else on onCreate), a tap is passed to the map as a click, and onDestroy drops
// the map.
package com.naver.maps.map;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private NaverMap map;
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private float downX, downY;
    private boolean tapping;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map != null) return;
        map = new NaverMap(this);
        List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        for (OnMapReadyCallback callback : callbacks) callback.onMapReady(map);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            pendingCallbacks.add(callback);
        }
    }

    // The activity lifecycle, forwarded by the screens. Nothing is drawn, so there is nothing to
    // start or stop; onDestroy lets go of the map and of callbacks still waiting for it.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map = null;
        pendingCallbacks.clear();
    }

    /** A touch that goes up within the touch slop of where it went down is a tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tapping = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - downX, event.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    tapping = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tapping) map.performClick(new PointF(event.getX(), event.getY()));
                tapping = false;
                break;
            default:
                tapping = false;
                break;
        }
        return true;
    }
}
