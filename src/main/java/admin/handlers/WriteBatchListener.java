/*
 * Logs how a Firestore write batch ended once its task completes: a debug line on success, or an
 * error line carrying the task's exception.
 */
package admin.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import logging.AppLog;

public final class WriteBatchListener implements OnCompleteListener<Void> {
    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            AppLog.LOG.debug("Write batch succeeded.");
            return;
        }
        StringBuilder sb = new StringBuilder("write batch failed. ");
        // On failure getException holds the cause, and its toString text goes into the error line.
        sb.append(task.getException());
        AppLog.LOG.error(sb.toString());
    }
}
