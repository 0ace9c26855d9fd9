/*
 * Switches the metro region when the region field's text changes. afterTextChanged matches the
 * text to a RegionItem, stores its code in the preferences, passes the stored region to the view
 * model, and loads that region's thumbnail into the navigation drawer header. It then saves the
 * map's center and swaps the map image for the new region, before refreshing the layout and
 * resetting the selection.
 */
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
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.material.imageview.ShapeableImageView;
import com.dormeno.metro.R;
import com.dormeno.metro.model.RegionItem;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.view.MetroMapView;

import java.util.Objects;

import kotlin.collections.ArraysKt;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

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
        // An empty regions array makes ArraysKt.first throw NoSuchElementException, so at least
        // one region is required.
        RegionItem[] regions = this.regions;
        // Starts from ArraysKt.first(regions) and switches to the first region whose value equals
        // the text exactly. If nothing matches, the starting item is kept.
        RegionItem regionItem = ArraysKt.first(regions);
        for (RegionItem candidate : regions) {
            // The match is an exact string comparison, so values that differ in case or spacing do
            // not match.
            if (Objects.equals(candidate.getValue(), String.valueOf(s))) {
                regionItem = candidate;
                break;
            }
        }
        MainActivity mainActivity = this.mainActivity;
        PreferenceStore preferenceStore = mainActivity.getPreferenceStore();
        String code = regionItem.getCode();
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferenceStore.prefs.edit().putString("choose_metro_region", code).apply();
        // LiveData.setValue must run on the main thread, which holds here because text watcher
        // callbacks run on it.
        mainActivity.getViewModel().searchQueryLive.setValue(mainActivity.getPreferenceStore().getMetroRegion());
        String metroRegion = mainActivity.getPreferenceStore().getMetroRegion();
        String str = "";
        // The nested hash tests form a string switch in which every hashCode check is confirmed by
        // equals. The thumbnail is set only for the exact codes "Se", "Gj", "Dj", "Dg" and "Bs";
        // any other region keeps str at its initial value.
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
        // The thumbnail goes into the drawer's first header view, at index 0.
        ShapeableImageView shapeableImageView = (ShapeableImageView) mainActivity.getBinding().navView.getHeaderView(0).findViewById(R.id.menu_top_img);

        // Load the region thumbnail into the drawer header image
        Uri uri = Uri.parse(str);
        Glide.with(mainActivity).load(uri).into(shapeableImageView);

        // Remember the current map position before switching the map image
        PointF center = ((MetroMapView) mainActivity.getBinding().mainContent.metroMapView).getCenter();
        // When no center is available nothing is saved, and the previously stored last_map_x and
        // last_map_y stay in place.
        if (center != null) {
            PreferenceStore preferenceStore2 = mainActivity.getPreferenceStore();
            float centerX = center.x;
            preferenceStore2.prefs.edit().putFloat("last_map_x", centerX).apply();
            PreferenceStore preferenceStore3 = mainActivity.getPreferenceStore();
            float centerY = center.y;
            preferenceStore3.prefs.edit().putFloat("last_map_y", centerY).apply();
        }
        ((MetroMapView) mainActivity.getBinding().mainContent.metroMapView).setImage(ImageSource.asset(MetroLineUtils.getMapImagePath(mainActivity.getPreferenceStore().getMetroRegion())));
        mainActivity.refreshLayout();
        mainActivity.resetSelection();
    }
}
