/*
 * Adapts the function held in callback to the d0 and f_2 interfaces: b passes each value straight
 * to it and a returns it. Equality and hash code come from the wrapped callback, not from the
 * wrapper itself.
 */
package com.dormeno.metro.ui.bike;

import androidx.lifecycle.d0;

import hf.l_2;

import if_.f_2;
import if_.j_2;

import we.a_2;

public final class CallbackObserver implements d0, f_2 {
    public final l_2 callback;

    public CallbackObserver(l_2 function) {
        this.callback = function;
    }

    @Override
    public final void b(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final a_2<?> a() {
        return this.callback;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof d0) && (obj instanceof f_2) && j_2.a(this.callback, ((f_2) obj).a());
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
