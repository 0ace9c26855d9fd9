package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in one SharedPreferences file (the package's default preferences), so
 * every screen and LocaleActivity read what another screen wrote. Screens reach the file under
 * several field names and read each setting under several getter names; each group of names
 * below stands for one stored value.
 */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPrefs;

    public PreferenceStore(Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        this.preferences = this.sharedPreferences;
        this.prefs = this.sharedPreferences;
        this.sharedPrefs = this.sharedPreferences;
    }

    // The metro region picked in the drawer; RegionChangeWatcher stores it under
    // "choose_metro_region". Seoul ("Se") until one is picked.
    public String getRegion() {
        return this.sharedPreferences.getString("choose_metro_region", "Se");
    }

    public String getMetroRegion() {
        return getRegion();
    }

    public String getSelectedRegion() {
        return getRegion();
    }

    public String getSelectedLine() {
        return getRegion();
    }

    public String getLineCode() {
        return getRegion();
    }

    public String getLanguage() {
        return getRegion();
    }

    public String getRegionCode() {
        return getRegion();
    }

    public String getSavedRegionCode() {
        return getRegion();
    }

    public String getStationCode() {
        return getRegion();
    }

    // The settings switch "up/down position": checked means not reversed. Every screen that shows
    // a down and an up side keeps them as they are when this is true and swaps them otherwise.
    public boolean isUpDownReversed() {
        return this.sharedPreferences.getBoolean("up_down_reversed", false);
    }

    public void setUpDownReversed(boolean reversed) {
        this.sharedPreferences.edit().putBoolean("up_down_reversed", reversed).apply();
    }

    public boolean isReversed() {
        return isUpDownReversed();
    }

    public boolean isKorean() {
        return isUpDownReversed();
    }

    public boolean isDefaultDirection() {
        return isUpDownReversed();
    }

    public boolean isDownFirst() {
        return isUpDownReversed();
    }

    // Walking speed factor from the settings slider (1.0, 1.5 or 2.0); the route finder divides
    // transfer walking minutes by it.
    public float getWalkSpeed() {
        return this.sharedPreferences.getFloat("walk_speed", 1.0f);
    }

    public void setWalkSpeed(float speed) {
        this.sharedPreferences.edit().putFloat("walk_speed", speed).apply();
    }

    public float getTransferSpeed() {
        return getWalkSpeed();
    }

    public void setLastUpdateTime(long time) {
        this.sharedPreferences.edit().putLong("last_update_time", time).apply();
    }

    public void setLastCheckTime(long time) {
        this.sharedPreferences.edit().putLong("last_check_time", time).apply();
    }
}
