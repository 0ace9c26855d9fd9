/*
 * Startup entry whose create only checks its context and returns Unit. Its real effect is the
 * dependency list, which makes androidx.startup run LoggerInitializer first.
 */
package com.dormeno.metro.init;

import android.content.Context;

import androidx.startup.Initializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

public final class MyAppInitializer implements Initializer {
    @Override
    public final Object create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Unit.INSTANCE;
    }

    @Override
    public final List<Class<? extends Initializer<?>>> dependencies() {
        return CollectionsKt.listOf(new Class[]{LoggerInitializer.class});
    }
}
