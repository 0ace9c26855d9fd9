package app.ui.main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import prefs.PreferenceStore;
import app.metro.util.MetroLineUtils;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.material.imageview.ShapeableImageView;
import com.dormeno.metro.R;
import com.dormeno.metro.model.RegionItem;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * When the region field's text changes, this stores the chosen region, updates the drawer
 * thumbnail, swaps the map image and then resets the selection.
 */
public final class RegionChangeWatcher implements TextWatcher {
    public final RegionItem[] regions;
    public final MainActivity mainActivity;

    public RegionChangeWatcher(RegionItem[] regionItemArr, MainActivity mainActivity) {
        this.regions = regionItemArr;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        RegionItem[] regions = this.regions;
        // Starts from xe.h_2.s0(regions) and switches to the first region whose value equals the
        // text exactly. If nothing matches, the starting item is kept.
        RegionItem regionItem = xe.h_2.s0(regions);
        for (RegionItem candidate : regions) {
            if (Objects.equals(candidate.getValue(), String.valueOf(s))) {
                regionItem = candidate;
                break;
            }
        }
        MainActivity mainActivity = this.mainActivity;
        PreferenceStore preferenceStore = mainActivity.getPreferenceStore();
        String code = regionItem.getCode();
        // The code is written and then read back through getMetroRegion, so the view model and the
        // thumbnail both follow the stored value.
        preferenceStore.prefs.edit().putString("choose_metro_region", code).apply();
        mainActivity.getViewModel().regionData.k(mainActivity.getPreferenceStore().getMetroRegion());
        String metroRegion = mainActivity.getPreferenceStore().getMetroRegion();
        String str = "";
        // Hash codes are checked before equals; for example, "Bs".hashCode() is 66 * 31 + 115 =
        // 2161. Only these five codes pick a thumbnail.
        int hashCode = metroRegion.hashCode();
        if (hashCode != 2161) {
            if (hashCode != 2211) {
                if (hashCode != 2214) {
                    if (hashCode != 2307) {
                        if (hashCode == 2674 && metroRegion.equals("Se")) {
                            str = "file:///android_asset/map/seoul_metro_thum.jpg";
                        }
                    } else if (metroRegion.equals("Gj")) {
                        str = "file:///android_asset/map/gwangju_metro_thum.jpg";
                    }
                } else if (metroRegion.equals("Dj")) {
                    str = "file:///android_asset/map/deajeon_metro_thum.jpg";
                }
            } else if (metroRegion.equals("Dg")) {
                str = "file:///android_asset/map/daegu_metro_thum.jpg";
            }
        } else if (metroRegion.equals("Bs")) {
            str = "file:///android_asset/map/busan_metro_thum.jpg";
        }
        ShapeableImageView shapeableImageView = (ShapeableImageView) mainActivity.getBinding().navigationDrawer.navigationView.navigationMenu.getChildAt(0).findViewById(R.id.menu_top_img);

        // Load the region thumbnail into the drawer header image
        com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.a(mainActivity).e.c(mainActivity);
        Uri uri = Uri.parse(str);
        com.bumptech.glide.m_2 requestBuilder = new com.bumptech.glide.m_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b);
        com.bumptech.glide.m_2 loadRequest = requestBuilder.y(uri);
        // The version signature and night-mode key apply only to android.resource URIs. The file
        // asset URIs chosen above never take this branch.
        if (uri != null && "android.resource".equals(uri.getScheme())) {
            Context context = requestBuilder.K;
            h4.a_2 themedRequest = (com.bumptech.glide.m_2) loadRequest.p(context.getTheme());
            ConcurrentHashMap concurrentMap = k4.b_2.a;
            String packageName = context.getPackageName();
            ConcurrentHashMap concurrentMap2 = k4.b_2.a;
            q3.e_2 signature = (q3.e_2) concurrentMap2.get(packageName);
            if (signature == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                    packageInfo = null;
                }
                // If the package info cannot be read, a random UUID is used as the version.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                signature = new k4.d_2(version);
                // putIfAbsent keeps the first signature stored for the package, so concurrent
                // callers end up sharing that one.
                q3.e_2 putIfAbsent = (q3.e_2) concurrentMap2.putIfAbsent(packageName, signature);
                if (putIfAbsent != null) {
                    signature = putIfAbsent;
                }
            }
            // 0x30 is Configuration.UI_MODE_NIGHT_MASK, so only the night-mode bits go into the
            // key. Light and dark modes therefore get different keys.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            loadRequest = (com.bumptech.glide.m_2) themedRequest.n(new k4.a_2(nightMode, signature));
        }
        l4.l_2.a();
        j7.a_2.n(shapeableImageView);
        h4.a_2 options;
        // The transformation for the scale type is applied to a clone, so loadRequest itself is
        // left unchanged. Scale types not listed use loadRequest as is.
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
        // Bitmap transcodes get a bitmap target and Drawable ones a drawable target. Any other
        // class throws.
        if (bitmapClass.equals(transcodeClass)) {
            target = new i4.b_2(shapeableImageView);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new i4.d_2(shapeableImageView);
        }
        loadRequest.x(target, options);

        // Remember the current map position before switching the map image
        PointF center = ((MetroMapView) mainActivity.getBinding().mainContent.metroMapView).getCenter();
        // With no center yet, the previously stored last_map_x and last_map_y stay as they were.
        if (center != null) {
            PreferenceStore preferenceStore2 = mainActivity.getPreferenceStore();
            float centerX = center.x;
            preferenceStore2.prefs.edit().putFloat("last_map_x", centerX).apply();
            PreferenceStore preferenceStore3 = mainActivity.getPreferenceStore();
            float centerY = center.y;
            preferenceStore3.prefs.edit().putFloat("last_map_y", centerY).apply();
        }
        ((MetroMapView) mainActivity.getBinding().mainContent.metroMapView).setImage(ImageSource.asset(MetroLineUtils.getMapImagePath(mainActivity.getPreferenceStore().getMetroRegion())));
        // The bottom sheet refresh and the selection reset run only after the new map image is
        // set.
        mainActivity.getBinding().bottomSheet.refresh();
        mainActivity.resetSelection();
    }
}
