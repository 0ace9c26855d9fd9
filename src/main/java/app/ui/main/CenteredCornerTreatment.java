package app.ui.main;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.ShapePath;

public final class CenteredCornerTreatment extends EdgeTreatment {
    // MarkerEdgeTreatment is final, so the marker is drawn by one held here.
    private final MarkerEdgeTreatment marker;

    public CenteredCornerTreatment(float r) {
        this.marker = new MarkerEdgeTreatment(r);
    }

    /**
     * The incoming second argument is ignored and replaced by half the first; for example, 180
     * gives 90.
     */
    @Override
    public final void getEdgePath(float angle, float interpolation, float radius, ShapePath shapePath) {
        // Always place the shape at the middle of the edge
        marker.getEdgePath(angle, angle / 2, radius, shapePath);
    }
}
