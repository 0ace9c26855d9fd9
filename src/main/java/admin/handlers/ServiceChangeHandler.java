/*
 * A Kotlin one-argument callback: whatever value it receives, it logs a service change and has the
 * status screen fetch its update time again.
 */
package admin.handlers;

import com.dormeno.metro.ui.admin.AdminStatusActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.AppLog;

public final class ServiceChangeHandler extends Lambda implements Function1 {
    public final AdminStatusActivity activity;

    public ServiceChangeHandler(AdminStatusActivity adminStatusActivity) {
        // The 1 is the arity given to Kotlin's Lambda base class, matching Function1.
        super(1);
        this.activity = adminStatusActivity;
    }

    @Override
    public final Object invoke(Object result) {
        AppLog.LOG.debug("Service change");
        this.activity.fetchUpdateTime();
        // Returning Unit is how a Kotlin function with no useful result ends.
        return Unit.INSTANCE;
    }
}
