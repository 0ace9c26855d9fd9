/*
 * Serves as one click listener for many screens: the constructor stores a target object and an
 * integer kind, and onClick switches on kind, casts target to the matching activity, dialog or
 * fragment, and runs that screen's action. Kinds 4 to 15 each name one type, and any other value
 * falls to the default branch, which expects a time-widget configure activity. Actions include
 * opening or finishing screens, dismissing dialogs, Firestore batch writes and a transaction,
 * re-requesting a route from the next timetable entry, and saving widget stations to
 * SharedPreferences. Pairing a kind with the wrong target type throws ClassCastException at the
 * cast.
 */
package app.ui.action;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.dormeno.metro.data.db.entity.StationEntity;
import com.dormeno.metro.data.db.entity.StationTimeEntity;
import com.dormeno.metro.model.ENotice;
import com.dormeno.metro.model.LinkNotice;
import com.dormeno.metro.model.ServiceStatus;
import com.dormeno.metro.ui.admin.AdminActivity;
import com.dormeno.metro.ui.admin.AdminBoardActivity;
import com.dormeno.metro.ui.admin.AdminNoticeActivity;
import com.dormeno.metro.ui.admin.AdminStatusActivity;
import com.dormeno.metro.ui.bike.BikeMapActivity;
import com.dormeno.metro.ui.route.RouteInfoFragment;
import com.dormeno.metro.ui.widget.RouteAppWidgetConfigureActivity;
import com.dormeno.metro.ui.widget.TimeAppWidgetConfigureActivity;

import com.google.firebase.auth.FirebaseUser;

import admin.handlers.ServiceChangeHandler;
import admin.handlers.SuccessCallbackAdapter;

import app.auth.flow.ServiceStatusTransaction;
import app.callback.MultiListener;
import app.db.dao.MetroDao;
import app.route.RouteStop;
import app.route.TimedRoute;
import app.ui.AlertDialogFragment;
import app.ui.ArriveAlarmDialog;
import app.ui.BookmarkListDialog;
import app.ui.OnItemClickListener;
import app.ui.PermissionCheckDialog;
import app.ui.TimetableToRouteDialogFragment;

import kotlin.collections.CollectionsKt;

import completion.Concat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.WriteBatch;



import kotlin.text.StringsKt;

import widget.RouteWidgetRenderer;
import widget.TimeWidgetRenderer;

/**
 * Both fields are final, so each instance always performs the same action on the same target.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, which is the reverse of the field order.
     */
    public ClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        String str2;
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            // Opens the board-post editor, building the Intent from the application context.
            case 4:
                int adminDefault = AdminActivity.DEFAULT_POSITION;
                AdminActivity adminActivity = (AdminActivity) obj;
                Intrinsics.checkNotNullParameter(adminActivity, "this$0");
                adminActivity.startActivity(new Intent(adminActivity.getApplicationContext(), AdminBoardActivity.class));
                return;
            case 5:
                int boardDefault = AdminBoardActivity.TOP_POSITION;
                AdminBoardActivity adminBoardActivity = (AdminBoardActivity) obj;
                Intrinsics.checkNotNullParameter(adminBoardActivity, "this$0");
                String boardTitle = adminBoardActivity.getBinding().titleEdit.getText().toString();
                String boardContent = adminBoardActivity.getBinding().contentEdit.getText().toString();
                // The post is written only when title and content both contain non-whitespace;
                // otherwise the click does nothing.
                if (!StringsKt.isBlank(boardTitle) && !StringsKt.isBlank(boardContent)) {
                    FirebaseFirestore firestore = adminBoardActivity.getFirestore();
                    WriteBatch linkMenuWriter = firestore.batch();
                    DocumentReference boardDocument = adminBoardActivity.getFirestore().collection("eNotices").document();
                    FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();
                    // A signed-out user, or one whose uid is null, is stored with an empty author
                    // string instead of failing.
                    if (authUser == null || (str2 = authUser.getUid()) == null) {
                        str2 = "";
                    }
                    ENotice eNotice = new ENotice(boardTitle, boardContent, str2, false, null);
                    linkMenuWriter.set(boardDocument, eNotice);
                    // The commit runs asynchronously and Concat handles completion, so this branch
                    // returns before the write finishes.
                    linkMenuWriter.commit().addOnCompleteListener(new Concat());
                    return;
                }
                return;
            case 6:
                int noticeDefault = AdminNoticeActivity.DEFAULT;
                AdminNoticeActivity adminNoticeActivity = (AdminNoticeActivity) obj;
                Intrinsics.checkNotNullParameter(adminNoticeActivity, "this$0");
                String noticeTitle = adminNoticeActivity.getBinding().titleEdit.getText().toString();
                String noticeContent = adminNoticeActivity.getBinding().contentEdit.getText().toString();
                String noticeLink = adminNoticeActivity.getBinding().linkEdit.getText().toString();
                // Uses the same blank check as the board case, but the link may be empty. It reads
                // firestore as a property field that throws an uninitialized-property error if it
                // was never set.
                if (!StringsKt.isBlank(noticeTitle) && !StringsKt.isBlank(noticeContent)) {
                    FirebaseFirestore firebaseFirestore = adminNoticeActivity.firestore;
                    if (firebaseFirestore != null) {
                        WriteBatch linkMenuWriter2 = firebaseFirestore.batch();
                        FirebaseFirestore firebaseFirestore2 = adminNoticeActivity.firestore;
                        if (firebaseFirestore2 != null) {
                            DocumentReference noticeDocument = firebaseFirestore2.collection("linkNotices").document();
                            // The notice time comes from the activity's getFireCal calendar at the
                            // moment of the click.
                            LinkNotice linkNotice = new LinkNotice(noticeTitle, noticeContent, noticeLink, true, adminNoticeActivity.getFireCal().getTime());
                            linkMenuWriter2.set(noticeDocument, linkNotice);
                            // The completion callback is a MultiListener bound to this activity
                            // with selector 2.
                            linkMenuWriter2.commit().addOnCompleteListener(new MultiListener(adminNoticeActivity, 2));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("firestore");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("firestore");
                    throw null;
                }
                return;
            case 7:
                int statusDefault = AdminStatusActivity.DEFAULT;
                AdminStatusActivity adminStatusActivity = (AdminStatusActivity) obj;
                Intrinsics.checkNotNullParameter(adminStatusActivity, "this$0");
                // Does nothing unless at least one of the two checkboxes is checked. If both are
                // checked, the one tested first on the next line decides the stored string.
                if (adminStatusActivity.getBinding().currentAdmob.isChecked() || adminStatusActivity.getBinding().currentAdfit.isChecked()) {
                    if (adminStatusActivity.getBinding().currentAdfit.isChecked()) {
                        str = "adfit";
                    } else {
                        str = "admob";
                    }
                    String versionName;
                    try {
                        // Reads the app's own installed versionName. A NameNotFoundException is
                        // rethrown unchecked through rethrow, so nothing is written in that case.
                        versionName = adminStatusActivity.getPackageManager().getPackageInfo(adminStatusActivity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        throw rethrow(e);
                    }
                    Intrinsics.checkNotNullExpressionValue(versionName, "context.packageManager.g…      0\n    ).versionName");
                    // helper holds a previously loaded status snapshot. When it is set, the
                    // document with that id is updated in a transaction with the version and
                    // chosen string.
                    DocumentSnapshot documentEntry = adminStatusActivity.helper;
                    Task task;
                    if (documentEntry != null) {
                        FirebaseFirestore statusFirestore = adminStatusActivity.firestore;
                        if (statusFirestore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firestore");
                            throw null;
                        }
                        DocumentReference statusDocument = statusFirestore.collection("serviceStatus").document(documentEntry.getId());
                        FirebaseFirestore transactionFirestore = adminStatusActivity.firestore;
                        if (transactionFirestore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firestore");
                            throw null;
                        }
                        Task transactionTask = transactionFirestore.runTransaction(new ServiceStatusTransaction(statusDocument, versionName, str));
                        ServiceChangeHandler serviceChangeHandler = new ServiceChangeHandler(adminStatusActivity);
                        // The success and failure listeners are registered with the activity, so
                        // the Tasks API removes them when the activity stops.
                        task = transactionTask.addOnSuccessListener(adminStatusActivity, new SuccessCallbackAdapter(2, serviceChangeHandler))
                                .addOnFailureListener(adminStatusActivity, new MultiListener(adminStatusActivity, 23));
                    } else {
                        task = null;
                    }
                    // task is null only when helper is null. In that case the batch below creates
                    // a new auto-id status document instead of updating an existing one.
                    if (task == null) {
                        FirebaseFirestore firebaseFirestore3 = adminStatusActivity.firestore;
                        if (firebaseFirestore3 != null) {
                            WriteBatch linkMenuWriter3 = firebaseFirestore3.batch();
                            FirebaseFirestore firebaseFirestore4 = adminStatusActivity.firestore;
                            if (firebaseFirestore4 != null) {
                                DocumentReference newStatusDocument = firebaseFirestore4.collection("serviceStatus").document();
                                ServiceStatus serviceStatus = new ServiceStatus(versionName, "20231102", str, true, false, null);
                                linkMenuWriter3.set(newStatusDocument, serviceStatus);
                                // The batch commit is asynchronous, and a MultiListener with
                                // selector 3 handles its completion.
                                Intrinsics.checkNotNullExpressionValue(linkMenuWriter3.commit().addOnCompleteListener(new MultiListener(adminStatusActivity, 3)), "let {\n            val ba…}\n            }\n        }");
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("firestore");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("firestore");
                        throw null;
                    }
                    return;
                }
                return;
            case 8:
                int bikeDefault = BikeMapActivity.DEFAULT_MODE;
                BikeMapActivity bikeMapActivity = (BikeMapActivity) obj;
                Intrinsics.checkNotNullParameter(bikeMapActivity, "this$0");
                bikeMapActivity.finish();
                return;
            // Kinds 9, 10, 12 and 13 only dismiss their dialog, and kind 8 only finishes the bike
            // map screen.
            case 9:
                int arriveDefault = ArriveAlarmDialog.DEFAULT_INDEX;
                ArriveAlarmDialog arriveAlarmDialog = (ArriveAlarmDialog) obj;
                Intrinsics.checkNotNullParameter(arriveAlarmDialog, "this$0");
                arriveAlarmDialog.dismiss();
                return;
            case 10:
                int bookmarkDefault = BookmarkListDialog.DEFAULT_FLAG;
                BookmarkListDialog bookmarkListDialog = (BookmarkListDialog) obj;
                Intrinsics.checkNotNullParameter(bookmarkListDialog, "this$0");
                bookmarkListDialog.dismiss();
                return;
            case 11:
                int alertDefault = AlertDialogFragment.DEFAULT_VALUE;
                AlertDialogFragment alertDialogFragment = (AlertDialogFragment) obj;
                Intrinsics.checkNotNullParameter(alertDialogFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is detached. The
                // click is forwarded only when the host implements OnItemClickListener, with the
                // fragment tag passed along with the view, and the dialog is dismissed either way.
                if (alertDialogFragment.requireActivity() instanceof OnItemClickListener) {
                    OnItemClickListener onItemClickListener = (OnItemClickListener) alertDialogFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    onItemClickListener.onClick(view, alertDialogFragment.getTag());
                }
                alertDialogFragment.dismiss();
                return;
            case 12:
                int permissionDefault = PermissionCheckDialog.DEFAULT_INDEX;
                PermissionCheckDialog permissionCheckDialog = (PermissionCheckDialog) obj;
                Intrinsics.checkNotNullParameter(permissionCheckDialog, "this$0");
                permissionCheckDialog.dismiss();
                return;
            case 13:
                int timetableDefault = TimetableToRouteDialogFragment.INITIAL_CODE;
                TimetableToRouteDialogFragment timetableToRouteDialogFragment = (TimetableToRouteDialogFragment) obj;
                Intrinsics.checkNotNullParameter(timetableToRouteDialogFragment, "this$0");
                timetableToRouteDialogFragment.dismiss();
                return;
            case 14:
                int routeDefault = RouteInfoFragment.defaultIndex;
                RouteInfoFragment routeInfoFragment = (RouteInfoFragment) obj;
                Intrinsics.checkNotNullParameter(routeInfoFragment, "this$0");
                // Re-plans the current route starting from the next departure after its first
                // stop's timetable entry. A missing route, stop list, first stop, station time or
                // next time makes the click a no-op.
                Calendar instance = Calendar.getInstance();
                TimedRoute currentRoute = routeInfoFragment.getRouteInfoVm().routeData.getValue();
                RouteStop routeStop = null;
                ArrayList<RouteStop> arrayList = currentRoute != null ? currentRoute.stops : null;
                if (arrayList != null) {
                    routeStop = CollectionsKt.firstOrNull(arrayList);
                }
                if (routeStop != null) {
                    StationTimeEntity stationTimeEntity = routeStop.stationTime;
                    if (stationTimeEntity != null) {
                        // Converts the stop time to minutes since midnight for the lookup. For
                        // example, 8:05 gives 8*60+5 = 485.
                        int hour = (stationTimeEntity.getHour() * 60) + stationTimeEntity.getMinute();
                        MetroDao metroDao = routeInfoFragment.getMetroDao();
                        String code = stationTimeEntity.getCode();
                        // A null station code becomes an empty string and a null direction becomes
                        // "D", so the query never receives null keys.
                        if (code == null) {
                            code = "";
                        }
                        int week = stationTimeEntity.getWeek();
                        String upDown = stationTimeEntity.getUpDown();
                        if (upDown == null) {
                            upDown = "D";
                        }
                        StationTimeEntity nextTime = metroDao.findNextStationTime(week, hour, code, upDown);
                        if (nextTime != null) {
                            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so
                            // the calendar keeps today's date and the current seconds with the
                            // found departure's hour and minute.
                            instance.set(11, nextTime.getHour());
                            instance.set(12, nextTime.getMinute());
                            // routeData is read again at this point. The old segments are cleared
                            // before requestRoute is called with the route's original request, the
                            // adjusted calendar and two null arguments.
                            TimedRoute latestRoute = routeInfoFragment.getRouteInfoVm().routeData.getValue();
                            if (latestRoute != null) {
                                routeInfoFragment.getRouteInfoVm().routeSegments.clear();
                                routeInfoFragment.getRouteVm().requestRoute(latestRoute.request, instance, null, null);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 15:
                int routeWidgetDefault = RouteAppWidgetConfigureActivity.INVALID_ID;
                RouteAppWidgetConfigureActivity routeAppWidgetConfigureActivity = (RouteAppWidgetConfigureActivity) obj;
                Intrinsics.checkNotNullParameter(routeAppWidgetConfigureActivity, "this$0");
                StationEntity stationEntity = routeAppWidgetConfigureActivity.getViewModel().startStation;
                // Both a start and an end station are required. If either is null the click is
                // ignored and the configure screen stays open.
                if (stationEntity != null) {
                    StationEntity stationEntity2 = routeAppWidgetConfigureActivity.getViewModel().endStation;
                    if (stationEntity2 != null) {
                        int startWidgetId = routeAppWidgetConfigureActivity.appWidgetId;
                        String startCode = stationEntity.getStationCode();
                        Intrinsics.checkNotNullParameter(startCode, "stationCode");
                        // Both codes go to one private (mode 0) preferences file under keys
                        // suffixed with the widget id, so widget 42 stores appwidget_start_42 and
                        // appwidget_end_42. Each apply() writes in the background.
                        SharedPreferences.Editor edit = routeAppWidgetConfigureActivity.getSharedPreferences("com.dormeno.metro.ui.widget.RouteAppWidget", 0).edit();
                        edit.putString("appwidget_start_" + startWidgetId, startCode);
                        edit.apply();
                        int endWidgetId = routeAppWidgetConfigureActivity.appWidgetId;
                        String endCode = stationEntity2.getStationCode();
                        Intrinsics.checkNotNullParameter(endCode, "stationCode");
                        SharedPreferences.Editor edit2 = routeAppWidgetConfigureActivity.getSharedPreferences("com.dormeno.metro.ui.widget.RouteAppWidget", 0).edit();
                        edit2.putString("appwidget_end_" + endWidgetId, endCode);
                        edit2.apply();
                        AppWidgetManager instance2 = AppWidgetManager.getInstance(routeAppWidgetConfigureActivity);
                        Intrinsics.checkNotNullExpressionValue(instance2, "appWidgetManager");
                        // Redraws the widget right away. It then returns RESULT_OK (-1) with the
                        // widget id, which is the result a widget host expects from a configure
                        // activity, and finishes.
                        RouteWidgetRenderer.updateRouteWidget(routeAppWidgetConfigureActivity, instance2, routeAppWidgetConfigureActivity.appWidgetId);
                        Intent intent = new Intent();
                        intent.putExtra("appWidgetId", routeAppWidgetConfigureActivity.appWidgetId);
                        routeAppWidgetConfigureActivity.setResult(-1, intent);
                        routeAppWidgetConfigureActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            default:
                int timeWidgetDefault = TimeAppWidgetConfigureActivity.DEFAULT_WIDGET_ID;
                TimeAppWidgetConfigureActivity timeAppWidgetConfigureActivity = (TimeAppWidgetConfigureActivity) obj;
                Intrinsics.checkNotNullParameter(timeAppWidgetConfigureActivity, "this$0");
                // Handles every kind outside 4 to 15. If no station is selected the click does
                // nothing; otherwise the station code is saved under appwidget_time_ followed by
                // widgetId, for example appwidget_time_7.
                StationEntity stationEntity3 = timeAppWidgetConfigureActivity.getViewModel().selectedStation;
                if (stationEntity3 != null) {
                    int timeWidgetId = timeAppWidgetConfigureActivity.widgetId;
                    String timeCode = stationEntity3.getStationCode();
                    Intrinsics.checkNotNullParameter(timeCode, "stationCode");
                    SharedPreferences.Editor edit3 = timeAppWidgetConfigureActivity.getSharedPreferences("com.dormeno.metro.ui.widget.TimeAppWidget", 0).edit();
                    edit3.putString("appwidget_time_" + timeWidgetId, timeCode);
                    edit3.apply();
                    AppWidgetManager instance3 = AppWidgetManager.getInstance(timeAppWidgetConfigureActivity);
                    Intrinsics.checkNotNullExpressionValue(instance3, "appWidgetManager");
                    // Like the route widget, this renders first and then finishes with RESULT_OK
                    // and the widget id.
                    TimeWidgetRenderer.updateTimeWidget(timeAppWidgetConfigureActivity, instance3, timeAppWidgetConfigureActivity.widgetId);
                    Intent intent2 = new Intent();
                    intent2.putExtra("appWidgetId", timeAppWidgetConfigureActivity.widgetId);
                    timeAppWidgetConfigureActivity.setResult(-1, intent2);
                    timeAppWidgetConfigureActivity.finish();
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
