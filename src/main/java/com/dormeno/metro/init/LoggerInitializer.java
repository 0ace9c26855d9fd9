/*
 * Startup hook for the androidx.startup library: create plants a Timber debug tree so later Timber
 * calls produce output, then logs one line through AppLog. It has no dependencies, so nothing
 * needs to run before it.
 */
package com.dormeno.metro.init;

import android.content.Context;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import kotlin.Unit;

import timber.log.Timber;

public final class LoggerInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Timber.plant(new Timber.DebugTree());
        AppLog.INSTANCE.log("LoggerInitializer create!");
        return Unit.INSTANCE;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList();
    }
}
