package com.dormeno.metro.init;

import android.content.Context;

import startup.Initializer;

import runtime.Intrinsics;

import java.util.List;

import collections.ListUtils;

import lang.Unit;

/**
 * Does no work of its own. Its only effect is the dependency below, which makes the startup
 * library run LoggerInitializer first.
 */
public final class MyAppInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Unit.INSTANCE;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return ListUtils.listOf(new Class[]{LoggerInitializer.class});
    }
}
