package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Overlay;
import com.dormeno.metro.model.ServiceStatus;
import com.dormeno.metro.ui.admin.AdminStatusActivity;

import java.util.List;

import logging.AppLog;

/**
 * Shared callback whose behaviour is selected by kind; target is the object it acts on (17: the
 * bike map's info window, which a tap closes; 1: the admin status screen, whose serviceStatus query
 * this completes).
 */
public final class RetryFailureListener implements Overlay.OnClickListener, OnCompleteListener<QuerySnapshot> {
    public final Object target;
    public final int kind;

    public RetryFailureListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onClick(Overlay overlay) {
        ((InfoWindow) target).close();
        return true;
    }

    /**
     * Kind 1: the first serviceStatus document becomes the one the status screen's update changes,
     * and its version, DB date (yyyyMMdd shown as yyyy.MM.dd) and ad network are shown as the
     * server's.
     */
    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        AdminStatusActivity activity = (AdminStatusActivity) target;
        if (!task.isSuccessful()) {
            AppLog.LOG.error("ServiceStatus fetch failed. " + task.getException());
            return;
        }
        List<DocumentSnapshot> documents = task.getResult().getDocuments();
        if (documents.isEmpty()) {
            return;
        }
        activity.helper = documents.get(0);
        ServiceStatus status = activity.helper.toObject(ServiceStatus.class);
        String dbDate = status.getDbUpdateDate();
        activity.getBinding().serverAppVersion.setText(status.getAppVersion());
        activity.getBinding().serverDbTime.setText(dbDate != null && dbDate.length() == 8
                ? dbDate.substring(0, 4) + "." + dbDate.substring(4, 6) + "." + dbDate.substring(6) : dbDate);
        activity.getBinding().serverAdfit.setChecked("adfit".equals(status.getAdType()));
        activity.getBinding().serverAdmob.setChecked("admob".equals(status.getAdType()));
    }
}
