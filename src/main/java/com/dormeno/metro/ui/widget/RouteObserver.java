/*
 * Adapts a RouteListCallback into a LiveData Observer that forwards each emitted value to the
 * callback. Equality compares the wrapped functions, so wrappers around one callback are
 * interchangeable.
 */
package com.dormeno.metro.ui.widget;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import widget.RouteListCallback;

/**
 * Observer that forwards every change to the wrapped function.
 */
public final class RouteObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public RouteObserver(RouteListCallback function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only objects that also expose a function delegate can be equal, and then only when their
        // delegates are equal.
        if (!((other instanceof Observer) && (other instanceof FunctionAdapter))) {
            return false;
        }
        Function<?> functionDelegate = ((FunctionAdapter) other)
                .getFunctionDelegate();
        return Intrinsics.areEqual(function, functionDelegate);
    }

    @Override
    public final int hashCode() {
        // Hashes only the delegate, which matches equals, so equal wrappers share a hash.
        return function.hashCode();
    }
}
