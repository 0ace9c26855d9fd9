package app.db.dao;

import com.dormeno.metro.data.db.entity.AlarmDataEntity;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.RentaTecDataEntity;

import java.util.ArrayList;
import java.util.Date;

/**
 * Lists are raw ArrayList, so element types are not checked at compile time.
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

  ArrayList getBookmarks(String value);

  RentaTecDataEntity getRentaTecData();

  ArrayList getStations(String value);

  void insertAlarmData(ArrayList alarmDataList);

  void insertBookmark(BookmarkEntity bookmarkEntity);

  void insertRentaTecData(RentaTecDataEntity rentaTecDataEntity);

  void insertStations(ArrayList stationEntityList);

  void insertTransferGates(ArrayList transferGateEntityList);

  void updateBookmark(BookmarkEntity bookmarkEntity);
}
