/*
 * Wraps the generated drawer binding and gives its views the field names the main screen uses.
 * Several names point at the same object, so a change through one name is seen through all of
 * them. Only inflate and bind create instances, and each call builds a fresh wrapper chain down to
 * the header and station menu.
 */
package com.dormeno.metro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.kakao.adfit.ads.ba.BannerAdView;

/**
 * The main screen (layout main_drawer): the views of the generated MainDrawerBinding, some also
 * under the other names the main screen's code reads them by (drawer, content, searchBar).
 */
public final class ActivityMainBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final DrawerLayout drawer;
    public final NavigationView navView;
    public final MainContentBinding mainContent;
    public final MainContentBinding content;
    public final MainContentBinding searchBar;
    public final AdView adView;
    public final BannerAdView adfitView;
    public final FrameLayout nativeAdFrame;

    /**
     * Private constructor, so every instance comes through inflate or bind. Both delegate view
     * lookup to MainDrawerBinding.
     */
    private ActivityMainBinding(MainDrawerBinding binding) {
        this.rootView = binding.getRoot();
        this.drawerLayout = binding.drawerLayout;
        this.drawer = binding.drawerLayout;
        this.navView = binding.navView;
        // A single MainContentBinding is built here and shared by mainContent, content and
        // searchBar. searchBar is therefore the whole content binding, not a search view.
        this.mainContent = new MainContentBinding(binding.mainContent);
        this.content = mainContent;
        this.searchBar = mainContent;
        this.adView = binding.adView;
        this.adfitView = binding.adfitView;
        this.nativeAdFrame = binding.nativeAdFrame;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must attach getRoot(), typically with
     * setContentView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding(MainDrawerBinding.inflate(inflater));
    }

    /**
     * Binds to a view tree that already exists. Whatever MainDrawerBinding.bind does when a view
     * is missing happens before this wrapper is created.
     */
    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(MainDrawerBinding.bind(root));
    }
}
