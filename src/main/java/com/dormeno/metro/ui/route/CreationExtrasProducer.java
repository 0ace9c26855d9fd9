/*
 * Returns the activity's default view-model creation extras on each invoke. requireActivity throws
 * IllegalStateException when the fragment is not attached, so this may only run when a view model
 * is first requested on an attached fragment.
 */
package com.dormeno.metro.ui.route;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public CreationExtrasProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Extras also come from the activity, matching the store chosen by ViewModelStoreProducer.
        CreationExtras creationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return creationExtras;
    }
}
