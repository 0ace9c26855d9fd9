/*
 * Handles clicks on the main screen's buttons with one listener class, where the number given at
 * construction picks one of ten actions. Three of them act on the station chosen on the map: they
 * open the realtime list, set it as the route's arrival, or open the bike map, and each then hides
 * the station menu. The others hide the header, dismiss the link notice, open RentaTecNotiActivity
 * or SettingActivity, reset the selection, or clear the search text. The last one looks up nearby
 * stations after checking the permissions in PermissionHelper.permissions.
 */
package app.ui.main;

import android.content.Intent;
import android.graphics.PointF;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.core.app.ActivityCompat;

import prefs.PreferenceStore;
import com.dormeno.metro.databinding.StationMenuBinding;
import permission.PermissionHelper;
import app.ui.ConfirmDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.dormeno.metro.R;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationMapEntity;
import com.dormeno.metro.ui.bike.BikeMapActivity;
import com.dormeno.metro.ui.last.RentaTecNotiActivity;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.ui.realtime.RealtimeListActivity;
import com.dormeno.metro.ui.set.SettingActivity;
import com.dormeno.metro.view.MetroMapView;

import java.util.List;
import java.util.Objects;

public final class MainMenuClickListener2 implements View.OnClickListener {
    public final int menuAction;
    public final MainActivity mainActivity;

    public MainMenuClickListener2(MainActivity mainActivity, int i) {
        this.menuAction = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // This empty fallback is used only by action 4, when the session has no link notice id.
        String str = "";
        switch (this.menuAction) {
            case 0:
                MainActivity mainActivity = this.mainActivity;
                Intent intent = new Intent(mainActivity.getApplicationContext(), RealtimeListActivity.class);
                // The selected station is read from the view model's current value, which may be
                // null, and passed under the "station" extra.
                intent.putExtra("station", mainActivity.getViewModel().selectedStation.getValue());
                mainActivity.startActivity(intent);
                View root = ((StationMenuBinding) mainActivity.getBinding().mainContent.stationMenuLayout).root;
                // 8 is View.GONE, so the menu is removed from the layout as well as hidden.
                root.setVisibility(8);
                return;
            case 1:
                MainActivity mainActivity2 = this.mainActivity;
                StationEntity stationEntity = mainActivity2.getViewModel().startStation;
                String startCode = stationEntity != null ? stationEntity.getCode() : null;
                StationMapEntity stationMapEntity = (StationMapEntity) mainActivity2.getViewModel().stationMap.getValue();
                // The station is about to become the arrival. If it is already the route's start,
                // the start is cleared; otherwise the transfer gets the same check. Two null codes
                // also count as a match, which only clears an already-empty start.
                if (Objects.equals(startCode, stationMapEntity != null ? stationMapEntity.getCode() : null)) {
                    mainActivity2.getViewModel().startStation = null;
                    ((MetroMapView) mainActivity2.getBinding().mainContent.metroMapView).setStartStationPoint(null);
                } else {
                    StationEntity stationEntity2 = mainActivity2.getViewModel().transferStation;
                    String transitCode = stationEntity2 != null ? stationEntity2.getCode() : null;
                    StationMapEntity stationMapEntity2 = (StationMapEntity) mainActivity2.getViewModel().stationMap.getValue();
                    // This is reached only when the start did not match, so at most one of start
                    // and transfer is cleared per click.
                    if (Objects.equals(transitCode, stationMapEntity2 != null ? stationMapEntity2.getCode() : null)) {
                        mainActivity2.getViewModel().transferStation = null;
                        ((MetroMapView) mainActivity2.getBinding().mainContent.metroMapView).setTransitStationPoint(null);
                    }
                }
                StationMapEntity xSource = (StationMapEntity) mainActivity2.getViewModel().stationMap.getValue();
                // Without a map station, the arrival marker falls back to (0, 0).
                float x = xSource != null ? xSource.getX() : 0.0f;
                StationMapEntity ySource = (StationMapEntity) mainActivity2.getViewModel().stationMap.getValue();
                PointF pointF = new PointF(x, ySource != null ? ySource.getY() : 0.0f);
                ((MetroMapView) mainActivity2.getBinding().mainContent.metroMapView).setArrivalStationPoint(pointF);
                // The arrival is stored in the view model before the route screen is started and
                // the route button tint is updated.
                mainActivity2.getViewModel().endStation = mainActivity2.getViewModel().selectedStation.getValue();
                mainActivity2.startRouteActivity();
                mainActivity2.updateRouteButtonTint();
                View root2 = ((StationMenuBinding) mainActivity2.getBinding().mainContent.stationMenuLayout).root;
                root2.setVisibility(8);
                return;
            case 2:
                MainActivity mainActivity3 = this.mainActivity;
                Intent intent2 = new Intent(mainActivity3.getApplicationContext(), BikeMapActivity.class);
                intent2.putExtra("station", mainActivity3.getViewModel().selectedStation.getValue());
                mainActivity3.startActivity(intent2);
                View root3 = ((StationMenuBinding) mainActivity3.getBinding().mainContent.stationMenuLayout).root;
                root3.setVisibility(8);
                return;
            case 3:
                MainActivity mainActivity4 = this.mainActivity;
                mainActivity4.hideHeader();
                return;
            case 4:
                MainActivity mainActivity5 = this.mainActivity;
                View linkNoticeLayout = (MaterialCardView) mainActivity5.getBinding().mainContent.linkNoticeLayout;
                linkNoticeLayout.setVisibility(8);
                PreferenceStore preferenceStore = mainActivity5.getPreferenceStore();
                String str4 = mainActivity5.getSessionData().linkNoticeId;
                // The id of the dismissed notice is stored under close_link_notice_id. apply
                // updates the in-memory preferences at once and writes to disk in the background.
                preferenceStore.prefs.edit().putString("close_link_notice_id", str4 != null ? str4 : str).apply();
                return;
            case 5:
                MainActivity mainActivity6 = this.mainActivity;
                mainActivity6.startActivity(new Intent(mainActivity6.getApplicationContext(), RentaTecNotiActivity.class));
                return;
            case 6:
                MainActivity mainActivity7 = this.mainActivity;
                mainActivity7.startActivity(new Intent(mainActivity7.getApplicationContext(), SettingActivity.class));
                return;
            case 7:
                MainActivity mainActivity8 = this.mainActivity;
                mainActivity8.resetSelection();
                return;
            case 8:
                MainActivity mainActivity9 = this.mainActivity;
                ((AutoCompleteTextView) mainActivity9.getBinding().mainContent.searchInput).setText("");
                return;
            default:
                MainActivity mainActivity10 = this.mainActivity;
                // Any menuAction other than 0 to 8 ends up here.
                List permissions = PermissionHelper.permissions;
                // The nearby lookup runs only when the check passes. When it fails, the rationale
                // check decides between the explanatory dialog and a fresh system request.
                if (PermissionHelper.isGranted(mainActivity10, permissions)) {
                    mainActivity10.getViewModel().loadNearbyStations(mainActivity10);
                    return;
                } else if (PermissionHelper.shouldShowRationale(mainActivity10, permissions)) {
                    String string = mainActivity10.getString(R.string.alert);
                    String string2 = mainActivity10.getString(R.string.not_have_permission);
                    String string3 = mainActivity10.getString(R.string.cancel);
                    String string4 = mainActivity10.getString(R.string.permission_setting);
                    new ConfirmDialogFragment(string, string2, string3, string4).show(mainActivity10.getSupportFragmentManager(), "DenyPermissionDialog");
                    return;
                } else {
                    // The result comes back through the activity's onRequestPermissionsResult with
                    // request code 1. That is where a grant has to be acted on, because this click
                    // does not retry the lookup.
                    ActivityCompat.requestPermissions(mainActivity10, (String[]) permissions.toArray(new String[0]), 1);
                    return;
                }
        }
    }
}
