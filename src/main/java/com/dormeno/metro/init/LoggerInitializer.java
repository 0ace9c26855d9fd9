package com.dormeno.metro.init;

import android.content.Context;

import startup.Initializer;

import runtime.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import logging.AppLog;

import lang.Unit;

/**
 * Startup initializer with no dependencies, so it can run first. MyAppInitializer lists it so that
 * logging is set up before that one runs.
 */
public final class LoggerInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppLog.INSTANCE.log("LoggerInitializer create!");
        return Unit.INSTANCE;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return new ArrayList();
    }
}
