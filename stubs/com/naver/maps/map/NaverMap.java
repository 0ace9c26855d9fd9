// Stand-in for the Naver Map SDK's com.naver.maps.map.NaverMap (SDK served by no registry here):
// keeps the camera, UI settings, overlays, location source and tracking mode the app sets, and
// turns a tap on its MapView into an overlay click or a map click (Web Mercator projection around
// the camera target). It draws nothing.
package com.naver.maps.map;

import android.graphics.PointF;
import android.location.Location;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public final class NaverMap {
    /** Seoul City Hall, zoom 14, until the app moves the camera. */
    private static final CameraPosition DEFAULT_CAMERA_POSITION = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14.0);
    /** How far from an overlay's anchor a tap still hits it, and how far above it the icon sits, in dp. */
    private static final float TOUCH_RADIUS = 24f, MARKER_LIFT = 16f, INFO_WINDOW_LIFT = 56f;

    public interface OnMapClickListener {
        void onMapClick(PointF point, LatLng coord);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private CameraPosition cameraPosition = DEFAULT_CAMERA_POSITION;
    private LocationSource locationSource;
    private LocationTrackingMode locationTrackingMode = LocationTrackingMode.None;
    private OnMapClickListener onMapClickListener;
    private final LocationSource.OnLocationChangedListener locationListener = this::onLocationChanged;

    NaverMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    /** An active tracking session moves from the old source to the new one. */
    public void setLocationSource(LocationSource source) {
        if (source == locationSource) return;
        if (locationTrackingMode != LocationTrackingMode.None) {
            if (locationSource != null) locationSource.deactivate();
            if (source != null) source.activate(locationListener);
        }
        locationSource = source;
    }

    /** Leaving None activates the location source, returning to None deactivates it. */
    public void setLocationTrackingMode(LocationTrackingMode mode) {
        LocationTrackingMode old = locationTrackingMode;
        if (mode == old) return;
        locationTrackingMode = mode;
        if (locationSource == null) return;
        if (old == LocationTrackingMode.None) {
            locationSource.activate(locationListener);
        } else if (mode == LocationTrackingMode.None) {
            locationSource.deactivate();
        }
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** Stand-in hook, not SDK API: the overlays shown on this map, kept by Overlay.setMap. */
    public List<Overlay> overlays() {
        return overlays;
    }

    private void onLocationChanged(Location newLocation) {
        if (newLocation != null && (locationTrackingMode == LocationTrackingMode.Follow
                || locationTrackingMode == LocationTrackingMode.Face)) {
            cameraPosition = new CameraPosition(new LatLng(newLocation.getLatitude(), newLocation.getLongitude()), cameraPosition.zoom);
        }
    }

    /** A tap on the map view: the topmost overlay under it whose listener takes it, else the map click listener. */
    void performClick(PointF point) {
        float density = mapView.getResources().getDisplayMetrics().density;
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            Overlay.OnClickListener listener = overlay.getOnClickListener();
            LatLng anchor = null;
            float lift = 0f;
            if (overlay instanceof Marker) {
                anchor = ((Marker) overlay).getPosition();
                lift = MARKER_LIFT;
            } else if (overlay instanceof InfoWindow && ((InfoWindow) overlay).getMarker() != null) {
                anchor = ((InfoWindow) overlay).getMarker().getPosition();
                lift = INFO_WINDOW_LIFT;
            }
            if (listener == null || anchor == null) continue;
            PointF at = toScreenLocation(anchor);
            if (Math.hypot(point.x - at.x, point.y - (at.y - lift * density)) <= TOUCH_RADIUS * density
                    && listener.onClick(overlay)) {
                return;
            }
        }
        if (onMapClickListener != null) onMapClickListener.onMapClick(point, fromScreenLocation(point));
    }

    private double worldSize() {
        return 256.0 * Math.pow(2.0, cameraPosition.zoom) * mapView.getResources().getDisplayMetrics().density;
    }

    private PointF toScreenLocation(LatLng coord) {
        LatLng target = cameraPosition.target;
        double size = worldSize();
        double x = (mercatorX(coord.longitude) - mercatorX(target.longitude)) * size + mapView.getWidth() / 2.0;
        double y = (mercatorY(coord.latitude) - mercatorY(target.latitude)) * size + mapView.getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    private LatLng fromScreenLocation(PointF point) {
        LatLng target = cameraPosition.target;
        double size = worldSize();
        double x = mercatorX(target.longitude) + (point.x - mapView.getWidth() / 2.0) / size;
        double y = mercatorY(target.latitude) + (point.y - mapView.getHeight() / 2.0) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y)))), x * 360.0 - 180.0);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }
}
