package admin.handlers;

import com.dormeno.metro.ui.admin.AdminStatusActivity;

import functions.UnaryFunction;
import logging.AppLog;
import results.EmptyResult;
import runtime.LambdaBase;

/**
 * Runs on a service change. It refreshes the activity's update time and returns
 * EmptyResult.INSTANCE.
 */
public final class ServiceChangeHandler extends LambdaBase implements UnaryFunction {
    public final AdminStatusActivity activity;

    public ServiceChangeHandler(AdminStatusActivity adminStatusActivity) {
        super(1);
        this.activity = adminStatusActivity;
    }

    @Override
    public final Object invoke(Object result) {
        AppLog.LOG.debug("Service change");
        this.activity.fetchUpdateTime();
        return EmptyResult.INSTANCE;
    }
}
