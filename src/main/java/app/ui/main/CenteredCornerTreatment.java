package app.ui.main;

import y8.n_2;
import y8.p_2;

public final class CenteredCornerTreatment extends p_2 {
    public CenteredCornerTreatment(float r) {
        super(r);
    }

    /**
     * The incoming second argument is ignored and replaced by half the first; for example, 180
     * gives 90.
     */
    @Override
    public final void c(float angle, float interpolation, float radius, n_2 shapePath) {
        // Always place the shape at the middle of the edge
        super.c(angle, angle / 2, radius, shapePath);
    }
}
