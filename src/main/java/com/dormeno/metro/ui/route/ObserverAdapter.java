/*
 * Wraps a Function1 and passes each value given to b straight to it. a exposes that function, and
 * equals and hashCode are based on it. Two wrappers of the same function are equal, but only when
 * the other object implements both d0 and f_2.
 */
package com.dormeno.metro.ui.route;

import androidx.lifecycle.d0;

import hf.Function1;

import if_.Intrinsics;
import if_.f_2;

import we.a_2;

public final class ObserverAdapter implements d0, f_2 {
    public final Function1 function;

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void b(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = false;
        if (other instanceof d0 && other instanceof f_2) {
            a_2 delegate = ((f_2) other).a();
            equal = Intrinsics.areEqual(this.function, delegate);
        }

        return equal;
    }

    @Override
    public final a_2<?> a() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
