/*
 * Holds the down and up direction timetables as two lists of StationTimeEntity, keeping the lists
 * as passed without copying.
 */
package app.ui.main;

import com.dormeno.metro.data.db.entity.StationTimeEntity;

import java.util.List;

public final class TimetableHolder {
    public final List<StationTimeEntity> downTimetable;
    public final List<StationTimeEntity> upTimetable;

    public TimetableHolder(List<StationTimeEntity> downTimetable, List<StationTimeEntity> upTimetable) {
        this.downTimetable = downTimetable;
        this.upTimetable = upTimetable;
    }
}
