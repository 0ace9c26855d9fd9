// Library part moved out of RegionChangeWatcher.afterTextChanged: Glide's RequestBuilder.into(ImageView)
// as R8 inlined it there (obfuscated Glide internals: request options, app-version signature, the
// scale-type transformations and the view targets), which the served Glide does not expose, so this
// file stays out of the build. RegionChangeWatcher calls Glide's public into() in its place.
package app.ui.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.google.android.material.imageview.ShapeableImageView;
import com.dormeno.metro.ui.main.MainActivity;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads an image URI into a ShapeableImageView through MainActivity's request manager, building a
 * Drawable request, choosing options from the view's scale type and a target from the transcode
 * class, then starting the load.
 */
final class RegionChangeWatcherLibraryPart {
    static void into(MainActivity mainActivity, Uri uri, ShapeableImageView shapeableImageView) {
        com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.a(mainActivity).e.c(mainActivity);
        com.bumptech.glide.m_2 requestBuilder = new com.bumptech.glide.m_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b);
        com.bumptech.glide.m_2 loadRequest = requestBuilder.y(uri);
        // Only android.resource URIs get extra keys: the context's theme and a value built from
        // the app's versionCode and night mode, so such requests differ by app version and night
        // setting.
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            Context context = requestBuilder.K;
            h4.a_2 themedRequest = (com.bumptech.glide.m_2) loadRequest.p(context.getTheme());
            ConcurrentHashMap concurrentMap = k4.b_2.a;
            String packageName = context.getPackageName();
            ConcurrentHashMap concurrentMap2 = k4.b_2.a;
            // The per-package value is kept in a shared ConcurrentHashMap and built only on a
            // miss.
            q3.e_2 signature = (q3.e_2) concurrentMap2.get(packageName);
            if (signature == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                // A versionCode of 42 gives "42"; if the package cannot be resolved, a random UUID
                // string stands in.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                signature = new k4.d_2(version);
                // putIfAbsent lets two threads race on a miss and still both use the entry that
                // landed first.
                q3.e_2 putIfAbsent = (q3.e_2) concurrentMap2.putIfAbsent(packageName, signature);
                if (putIfAbsent != null) {
                    signature = putIfAbsent;
                }
            }
            // 0x30 is Configuration.UI_MODE_NIGHT_MASK, which keeps only the night bits, for
            // example 0x20 for night and 0x10 for not night.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            loadRequest = (com.bumptech.glide.m_2) themedRequest.n(new k4.a_2(nightMode, signature));
        }
        l4.l_2.a();
        j7.a_2.n(shapeableImageView);
        h4.a_2 options;
        // A scale-type transformation is added only when bit 2048 is clear in the request's
        // options, the request's n flag is set and the view has a scale type. The request is
        // cloned first, so loadRequest itself stays unchanged.
        if (!h4.a_2.f(loadRequest.a, 2048) && loadRequest.n && shapeableImageView.getScaleType() != null) {
            switch (shapeableImageView.getScaleType()) {
                case CENTER_CROP:
                    options = loadRequest.clone().g(z3.l_2.c, new z3.i_2());
                    break;
                case CENTER_INSIDE:
                case FIT_XY:
                    options = loadRequest.clone().g(z3.l_2.b, new z3.j_2());
                    options.I = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    options = loadRequest.clone().g(z3.l_2.a, new z3.q_2());
                    options.I = true;
                    break;
                // Other scale types, such as CENTER or MATRIX, keep the request as it is.
                default:
                    options = loadRequest;
                    break;
            }
        } else {
            options = loadRequest;
        }
        Class<Bitmap> bitmapClass = Bitmap.class;
        Class transcodeClass = loadRequest.M;
        i4.e_2 target;
        // The target follows the transcode class: Bitmap gets one view target and any Drawable
        // type the other. Any other class throws IllegalArgumentException before the load starts.
        if (bitmapClass.equals(transcodeClass)) {
            target = new i4.b_2(shapeableImageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new i4.d_2(shapeableImageView);
        }
        // Starts the load into the chosen target with the options picked above.
        loadRequest.x(target, options);
    }
}
