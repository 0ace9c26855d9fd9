/*
 * A single click handler whose kind chooses how target and item are cast and used. It covers
 * notice, bookmark, recent and timetable rows, two MainActivity actions and a TimetableActivity
 * selection. The Intrinsics calls throw on null values before a branch uses them. Row kinds
 * forward the clicked view and the item to the row's listener. The MainActivity kinds open a
 * dialog or a link. Kind 0 and any kind above 6 fall to the default branch, which stores a station
 * in the view model.
 */
package app.auth.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.dormeno.metro.data.db.entity.BookmarkEntity;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.model.LinkNotice;
import com.dormeno.metro.ui.main.MainActivity;
import com.dormeno.metro.ui.time.TimetableActivity;
import com.dormeno.metro.ui.time.TimetableItemViewHolder;

import kotlin.jvm.functions.Function2;

import app.ui.BookmarkViewHolder;
import app.ui.StopStationDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

import app.ui.RecentViewHolder;

import app.board.list.NoticeAdapter;

import com.google.firebase.firestore.DocumentSnapshot;

/** Trata cliques em views conforme o tipo indicado em {@code kind}. */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public ViewClickListener(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int k = kind;
        Object itemValue = item;
        Object targetValue = target;
        switch (k) {
            case 1:
                NoticeAdapter.OnNoticeClickListener listener = (NoticeAdapter.OnNoticeClickListener) targetValue;
                DocumentSnapshot noticeSnapshot = (DocumentSnapshot) itemValue;
                Intrinsics.checkNotNullParameter(noticeSnapshot, "$snapshot");
                // A null listener makes the click do nothing, but the snapshot is still checked
                // first.
                if (listener != null) {
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    listener.onItemClick(view, noticeSnapshot);
                }
                break;
            case 2:
                BookmarkViewHolder viewHolder = (BookmarkViewHolder) targetValue;
                BookmarkEntity item = (BookmarkEntity) itemValue;
                Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                viewHolder.listener.invoke(view, item);
                break;
            case 3:
                // Same steps as kind 2, but for a RecentViewHolder; both pass the BookmarkEntity
                // to the holder's listener.
                RecentViewHolder bookmarkViewHolder = (RecentViewHolder) targetValue;
                BookmarkEntity bookmarkData = (BookmarkEntity) itemValue;
                Intrinsics.checkNotNullParameter(bookmarkViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(bookmarkData, "$item");

                Intrinsics.checkNotNullExpressionValue(view, "it");
                bookmarkViewHolder.listener.invoke(view, bookmarkData);
                break;
            case 4:
                MainActivity mainActivity = (MainActivity) targetValue;
                ObjectRef downTimetable = (ObjectRef) itemValue;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(downTimetable, "$downTimetable");
                // When the view model's fromSearch flag is set, the click does nothing at all.
                if (!mainActivity.getViewModel().fromSearch) {
                    // Reads the element at index 1 of the list held in downTimetable, so a list
                    // with fewer than two entries throws IndexOutOfBoundsException.
                    StationTimeEntity stationTime = (StationTimeEntity) ((List) downTimetable.element).get(1);
                    // This literal is the fallback name, replaced only when the current station
                    // exists and its getRegion result is non-null.
                    String stopStation = "Se";
                    int weekDay = mainActivity.getViewModel().dayType;
                    StationEntity currentStation = mainActivity.getViewModel().station.getValue();
                    if (currentStation != null) {
                        String stationName = currentStation.getRegion();
                        if (stationName != null) {
                            stopStation = stationName;
                        }
                    }
                    // The dialog gets the station time, the view model's dayType and the chosen
                    // name, and is shown under the tag StopStationDialog.
                    StopStationDialog dialog = new StopStationDialog(stationTime, weekDay, stopStation);
                    dialog.show(mainActivity.getSupportFragmentManager(), "StopStationDialog");
                }
                break;
            case 5:
                MainActivity activityObj = (MainActivity) targetValue;
                LinkNotice linkNotice = (LinkNotice) itemValue;
                Intrinsics.checkNotNullParameter(activityObj, "this$0");
                Intrinsics.checkNotNullParameter(linkNotice, "$linkNotice");

                View noticeLayout = (MaterialCardView) activityObj.getBinding().mainContent.linkNoticeLayout;
                Intrinsics.checkNotNullExpressionValue(noticeLayout, "binding.mainContent.linkNoticeLayout");
                // The notice card is hidden before the link opens, so it stays hidden even if
                // starting the activity fails.
                noticeLayout.setVisibility(View.GONE);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkNotice.getLink()));

                // Any exception from startActivity, such as no app handling the URI, is swallowed,
                // leaving only the hidden card as the click's effect.
                try {
                    activityObj.startActivity(intent);
                } catch (Exception e) {
                    // Ignore Exception
                }
                break;
            case 6:
                TimetableItemViewHolder timetableItemViewHolder = (TimetableItemViewHolder) targetValue;
                ObjectRef stationTime = (ObjectRef) itemValue;
                Intrinsics.checkNotNullParameter(timetableItemViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(stationTime, "$upTime");

                Intrinsics.checkNotNullExpressionValue(view, "it");
                Object station = stationTime.element;
                ((Function2) timetableItemViewHolder.listener).invoke(view, station);
                break;
            default:
                // Unlike the other kinds, the roles are swapped here: target is the ObjectRef and
                // item is the activity.
                ObjectRef downStation = (ObjectRef) targetValue;
                TimetableActivity activity = (TimetableActivity) itemValue;
                Intrinsics.checkNotNullParameter(downStation, "$downStation");
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // A null element leaves selectedStation untouched rather than setting it to null.
                if ((StationEntity) downStation.element != null) {
                    activity.getViewModel().selectedStation.setValue((StationEntity) downStation.element);
                }
        }
    }
}
