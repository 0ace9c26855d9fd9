/*
 * Returns the fragment's arguments bundle from field f for NavArgsLazy to parse into RouteMapArgs;
 * with no arguments invoke throws IllegalStateException naming the fragment, so the failure
 * surfaces at first argument access.
 */
package com.dormeno.metro.ui.route;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import functions.Function0;

import internal.Lambda;

import text.Strings;

public final class FragmentArgumentsGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Bundle bundle = fragment.f;
        if (bundle != null) {
            return bundle;
        }
        throw new IllegalStateException(Strings.concat("Fragment ", fragment, " has null arguments"));
    }
}
