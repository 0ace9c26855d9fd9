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

  void deleteAlarmById(long id);

  /**
   * Unmarks the favourite bookmarks created before the given time.
   */
  void clearMarkedBookmarks(long before);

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

  // The recent list of a region under the name its "clear" handler reads it by.
  default ArrayList<BookmarkEntity> getRecentList(String region) {
    return getStations(region);
  }

  // "Delete all" of a region's bookmark list: a row that is also a recent search (marked true)
  // stays as that (false); bookmark-only rows (null) go.
  default void clearBookmarks(String region) {
    ArrayList<BookmarkEntity> kept = new ArrayList<>();
    ArrayList<BookmarkEntity> dropped = new ArrayList<>();
    for (BookmarkEntity bookmark : getBookmarks(region)) {
      if (Boolean.TRUE.equals(bookmark.getMarked())) {
        bookmark.setMarked(false);
        kept.add(bookmark);
      } else {
        dropped.add(bookmark);
      }
    }
    deleteBookmarks(dropped);
    updateBookmarks(kept);
  }

  // "Delete all" of a region's recent list: a row that is also a bookmark (marked true) stays as
  // that (null); recent-only rows (false) go.
  default void clearRecentList(String region) {
    ArrayList<BookmarkEntity> kept = new ArrayList<>();
    ArrayList<BookmarkEntity> dropped = new ArrayList<>();
    for (BookmarkEntity recent : getStations(region)) {
      if (Boolean.TRUE.equals(recent.getMarked())) {
        recent.setMarked(null);
        kept.add(recent);
      } else {
        dropped.add(recent);
      }
    }
    deleteBookmarks(dropped);
    updateBookmarks(kept);
  }

  // The names the station info screen's visit record uses.
  default BookmarkEntity findByKey(long id) {
    return getBookmark(id);
  }

  default void insert(BookmarkEntity bookmarkEntity) {
    insertBookmark(bookmarkEntity);
  }
}
