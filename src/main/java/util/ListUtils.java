package util;

import android.location.Location;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;

import com.dormeno.metro.data.db.entity.StationEntity;

import app.db.dao.MetroDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** List helpers of the main screen. */
public final class ListUtils {
    // Half the side of the box searched around a point, in degrees (about 5 km).
    private static final double SEARCH_DEGREES = 0.05;

    // The station of the region nearest to the point, among those within the search box; null
    // when none is.
    public static StationEntity findNearestStation(MetroDao metroDao, String region, double latitude, double longitude) {
        StationEntity nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (StationEntity station : metroDao.listStationsInBounds(region,
                latitude - SEARCH_DEGREES, latitude + SEARCH_DEGREES,
                longitude - SEARCH_DEGREES, longitude + SEARCH_DEGREES)) {
            if (station.getLatitude() == null || station.getLongitude() == null) {
                continue;
            }
            Location.distanceBetween(latitude, longitude, station.getLatitude(), station.getLongitude(), distance);
            if (distance[0] < nearestDistance) {
                nearestDistance = distance[0];
                nearest = station;
            }
        }
        return nearest;
    }

    // A coroutine block's emissions as LiveData (the timetable widget's station fetch); the block
    // runs once the LiveData is observed.
    public static <T> LiveData<T> liveData(Function2<? super LiveDataScope<T>, ? super Continuation<? super Unit>, ?> block) {
        return CoroutineLiveDataKt.liveData(block);
    }
}
