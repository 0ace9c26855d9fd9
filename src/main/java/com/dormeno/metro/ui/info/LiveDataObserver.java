/*
 * Adapts a Kotlin one-argument function into a LiveData Observer and forwards each new value to
 * the wrapped callback.
 */
package com.dormeno.metro.ui.info;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 callback;

    public LiveDataObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode both go by the wrapped callback, so two wrappers around the same
        // function are interchangeable wherever observers are compared.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Objects.equals(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
