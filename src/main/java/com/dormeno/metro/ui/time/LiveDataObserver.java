/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value
 * straight to that function.
 */
package com.dormeno.metro.ui.time;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    public LiveDataObserver(Function1 function1) {
        this.function = function1;
    }

    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hash come only from the wrapped function, so two adapters around the same
     * function are equal; anything that is not both an Observer and a FunctionAdapter is unequal.
     */
    public final boolean equals(Object obj) {
        boolean isObserver = obj instanceof Observer;
        if (isObserver) {
            boolean isExternalFunction = obj instanceof FunctionAdapter;
            if (isExternalFunction) {
                boolean isBinderFunction = Intrinsics.areEqual(this.function, ((FunctionAdapter) obj).getFunctionDelegate());
                return isBinderFunction;
            }
        }
            return false;
    }

    public final int hashCode() {
        return this.function.hashCode();
    }
}
