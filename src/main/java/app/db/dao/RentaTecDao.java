package app.db.dao;

import com.dormeno.metro.data.db.entity.AlarmDataEntity;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.RentaTecDataEntity;

import java.util.ArrayList;
import java.util.Date;

/**
 * User data: alarms, bookmarks and recent routes, and the last-subway pair.
 */
public interface RentaTecDao {
  void clearAll();

  /**
   * deleteAlarmById and deleteAlarmData both take only a long id.
   */
  void deleteAlarmById(long id);

  void deleteAlarmData(long id);

  void deleteBookmark(long id);

  void deleteRentaTecData();

  void deleteStation(long id);

  AlarmDataEntity getAlarmData(Date date);

  BookmarkEntity getBookmark(long id);

  ArrayList<BookmarkEntity> getBookmarks(String value);

  RentaTecDataEntity getRentaTecData();

  ArrayList<BookmarkEntity> getStations(String value);

  void insertAlarmData(ArrayList<AlarmDataEntity> alarmDataList);

  void insertBookmark(BookmarkEntity bookmarkEntity);

  void insertRentaTecData(RentaTecDataEntity rentaTecDataEntity);

  void deleteBookmarks(ArrayList<BookmarkEntity> bookmarkList);

  void updateBookmark(BookmarkEntity bookmarkEntity);

  void updateBookmarks(ArrayList<BookmarkEntity> bookmarkList);
}
