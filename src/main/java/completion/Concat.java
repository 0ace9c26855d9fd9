package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.AppLog;

/**
 * Logs the outcome of the admin board's write of a new emergency notice.
 */
public final class Concat implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppLog.LOG.debug("ENotice added.");
            return;
        }
        AppLog.LOG.error("ENotice add failed. " + task.getException());
    }
}
