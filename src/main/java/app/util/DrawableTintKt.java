package app.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;

import if_.j_2;

public final class DrawableTintKt {

    public final static void tintDrawable(int tint, Context context, Drawable drawable) {
        j_2.f(context, "context");
        // Below API 22 the color is also written into shape, gradient and color drawables; other
        // types get only the tint call.
        if (Build.VERSION.SDK_INT < 22) {
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(f0.a_2.getColor(context, tint));
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(f0.a_2.getColor(context, tint));
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(f0.a_2.getColor(context, tint));
            }
        }
        // Runs on every API level, after any direct color set.
        i0.a_2.b_2.g(drawable, f0.a_2.getColor(context, tint));
    }
}
