/*
 * Tints a drawable with a color resource id that ContextCompat resolves on each call; tint is an
 * alias of tintDrawable.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class DrawableTintKt {

    public final static void tintDrawable(int tint, Context context, Drawable drawable) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Below API 22, ShapeDrawable, GradientDrawable and ColorDrawable also get their fill
        // color set directly, in addition to the tint applied afterward; other drawable types get
        // only the tint.
        if (Build.VERSION.SDK_INT < 22) {
            if (drawable instanceof ShapeDrawable) {
                ((ShapeDrawable) drawable).getPaint().setColor(ContextCompat.getColor(context, tint));
            } else if (drawable instanceof GradientDrawable) {
                ((GradientDrawable) drawable).setColor(ContextCompat.getColor(context, tint));
            } else if (drawable instanceof ColorDrawable) {
                ((ColorDrawable) drawable).setColor(ContextCompat.getColor(context, tint));
            }
        }
        // This runs on every API level, after any direct fill.
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, tint));
    }

    // The name the route screens call it by.
    public static void tint(int tint, Context context, Drawable drawable) {
        // Same argument order as tintDrawable, so callers can switch between the two names freely.
        tintDrawable(tint, context, drawable);
    }
}
