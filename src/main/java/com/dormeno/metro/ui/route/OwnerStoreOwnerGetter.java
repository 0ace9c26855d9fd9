/*
 * Invokes the wrapped getter and casts its result to ViewModelStoreOwner; a result of another type
 * fails here with ClassCastException before any store is read.
 */
package com.dormeno.metro.ui.route;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreOwnerGetter extends Lambda implements Function0 {
    public final Function0 selfGetter;

    public OwnerStoreOwnerGetter(FragmentSelfGetter selfGetter) {
        super(0);
        this.selfGetter = selfGetter;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.selfGetter.invoke();
    }
}
