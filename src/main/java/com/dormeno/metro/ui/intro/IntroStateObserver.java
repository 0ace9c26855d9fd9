/*
 * Adapts an IntroRouter, used as a one-argument Kotlin function, into a LiveData Observer, passing
 * each changed value straight to the router. Equality and hash code come from the wrapped
 * function, so two wrappers around the same router compare equal.
 */
package com.dormeno.metro.ui.intro;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.intro.tasks.IntroRouter;

public final class IntroStateObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public IntroStateObserver(IntroRouter callback) {
        function = callback;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to another Observer whose function delegate equals this one's; any other
        // object, including null, gives false.
        boolean isObserver = obj instanceof Observer;
        boolean same = false;
        if (isObserver && obj instanceof FunctionAdapter) {
            Function delegate = ((FunctionAdapter) obj).getFunctionDelegate();
            same = Intrinsics.areEqual(function, delegate);
        }
        return same;
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
