package mapmarker;

import android.graphics.PointF;

/**
 * A train shown on the realtime map: its point on the map image, its label, its direction ("D"
 * down, drawn with the blue arrow, "U" up) and the arrow angle.
 */
public final class SubwayPositionMarker {
    public final PointF point;
    public final String label;
    public final String direction;
    public final int angle;

    public SubwayPositionMarker(PointF point, String label, String direction, int angle) {
        this.point = point;
        this.label = label;
        this.direction = direction;
        this.angle = angle;
    }
}
