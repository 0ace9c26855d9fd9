package app.ui.main;

import android.content.Context;
import android.content.res.ColorStateList;

import com.dormeno.metro.R;
import com.dormeno.metro.ui.main.MainActivity;

/**
 * Builds the station menu background: a transparent white fill, a grey300 stroke, plane_01
 * elevation, and all four corner sizes set to grid_2.
 */
public final class BottomSheetDrawableFactory extends if_.k_2 implements hf.a_2 {
    public final MainActivity mainActivity;
    public final Context context;

    public BottomSheetDrawableFactory(MainActivity mainActivity, MainActivity context) {
        super(0);
        this.mainActivity = mainActivity;
        this.context = context;
    }

    /**
     * Every call builds a new drawable.
     */
    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.mainActivity;
        y8.g gVar = new y8.g(mainActivity, null, R.attr.bottomSheetStyle, 0);
        gVar.m(ColorStateList.valueOf(f0.a_2.getColor(this.context, R.color.colorTransparentWhiteF5)));
        gVar.r(mainActivity.getResources().getDimension(R.dimen.plane_01));
        gVar.q(f0.a_2.getColorStateList(mainActivity, R.color.colorGrey300));
        gVar.p();
        gVar.j(this.context);
        y8.k_2 shapeModel = gVar.a.a;
        y8.k_2.a_2 builder = new y8.k_2.a_2(shapeModel);
        builder.i = new y8.p_2(mainActivity.getResources().getDimension(R.dimen.grid_1));
        float dimension2 = mainActivity.getResources().getDimension(R.dimen.grid_1);
        builder.i = new CenteredCornerTreatment(dimension2);
        float dimension3 = mainActivity.getResources().getDimension(R.dimen.grid_2);
        builder.h(j7.a_2.t(0));
        builder.i(dimension3);
        float dimension4 = mainActivity.getResources().getDimension(R.dimen.grid_2);
        builder.j(j7.a_2.t(0));
        builder.k(dimension4);
        float dimension5 = mainActivity.getResources().getDimension(R.dimen.grid_2);
        builder.d(j7.a_2.t(0));
        builder.e(dimension5);
        float dimension6 = mainActivity.getResources().getDimension(R.dimen.grid_2);
        builder.f(j7.a_2.t(0));
        builder.g(dimension6);
        gVar.setShapeAppearanceModel(new y8.k_2(builder));
        return gVar;
    }
}
