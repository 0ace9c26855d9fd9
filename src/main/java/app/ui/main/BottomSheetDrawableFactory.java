/*
 * Builds the background drawable that MainHeaderRunnable puts on the station menu container. As a
 * Kotlin zero-argument lambda it can be handed to LazyKt.lazy, whose getValue calls invoke and
 * returns the drawable. invoke starts from the shape the theme's bottomSheetStyle supplies and
 * sets fill, elevation and stroke. It then replaces the shape model with one whose top edge
 * carries a centered marker and whose four corners are rounded.
 */
package app.ui.main;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import com.dormeno.metro.R;
import com.dormeno.metro.ui.main.MainActivity;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BottomSheetDrawableFactory extends Lambda implements Function0 {
    public final MainActivity mainActivity;
    public final Context context;

    public BottomSheetDrawableFactory(MainActivity mainActivity, MainActivity context) {
        super(0);
        this.mainActivity = mainActivity;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.mainActivity;
        // With null attributes and defStyleRes 0, only R.attr.bottomSheetStyle in the theme
        // supplies the starting shape.
        MaterialShapeDrawable gVar = new MaterialShapeDrawable(mainActivity, null, R.attr.bottomSheetStyle, 0);
        gVar.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorTransparentWhiteF5)));
        gVar.setElevation(mainActivity.getResources().getDimension(R.dimen.plane_01));
        gVar.setStrokeColor(ContextCompat.getColorStateList(mainActivity, R.color.colorGrey300));
        // The stroke width is in pixels, so the outline stays one pixel wide at any screen
        // density.
        gVar.setStrokeWidth(1f);
        gVar.initializeElevationOverlay(this.context);
        ShapeAppearanceModel shapeModel = gVar.getShapeAppearanceModel();
        // Copying the current model keeps any theme settings that the builder calls below do not
        // replace.
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(shapeModel);
        builder.setTopEdge(new MarkerEdgeTreatment(mainActivity.getResources().getDimension(R.dimen.grid_1)));
        float dimension2 = mainActivity.getResources().getDimension(R.dimen.grid_1);
        // CenteredCornerTreatment halves the edge length it receives, which places the grid_1
        // marker midway along the top edge.
        builder.setTopEdge(new CenteredCornerTreatment(dimension2));
        float dimension3 = mainActivity.getResources().getDimension(R.dimen.grid_2);
        builder.setTopLeftCorner(new RoundedCornerTreatment());
        builder.setTopLeftCornerSize(dimension3);
        float dimension4 = mainActivity.getResources().getDimension(R.dimen.grid_2);
        builder.setTopRightCorner(new RoundedCornerTreatment());
        builder.setTopRightCornerSize(dimension4);
        float dimension5 = mainActivity.getResources().getDimension(R.dimen.grid_2);
        builder.setBottomRightCorner(new RoundedCornerTreatment());
        builder.setBottomRightCornerSize(dimension5);
        float dimension6 = mainActivity.getResources().getDimension(R.dimen.grid_2);
        builder.setBottomLeftCorner(new RoundedCornerTreatment());
        builder.setBottomLeftCornerSize(dimension6);
        gVar.setShapeAppearanceModel(builder.build());
        return gVar;
    }
}
