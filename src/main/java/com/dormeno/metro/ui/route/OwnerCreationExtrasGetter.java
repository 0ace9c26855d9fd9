/*
 * Gives RouteMapVm's lazy the creation extras of the owner taken from the shared Lazy. An owner
 * that also implements HasDefaultViewModelProviderFactory supplies its own default extras; any
 * other owner gets CreationExtras.Empty.b, so creation goes on with no extras instead of failing.
 */
package com.dormeno.metro.ui.route;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class OwnerCreationExtrasGetter extends Lambda implements Function0 {
    public final Lazy owner;

    public OwnerCreationExtrasGetter(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
    }
}
