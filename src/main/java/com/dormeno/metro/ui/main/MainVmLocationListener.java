/*
 * Receives a location for MainVm, ending the locating state and publishing the location just as
 * the anonymous listener in fetchCurrentLocation does; it is used when the request starts from the
 * lifecycle observer.
 */
package com.dormeno.metro.ui.main;

import android.location.Location;

import location.LocationListener;

import logging.AppLog;

public final class MainVmLocationListener implements LocationListener {
    public final MainVm viewModel;

    @Override
    public final void onLocation(Location location) {
        AppLog.INSTANCE.log("Location " + location);
        MainVm vm = viewModel;
        vm.isLocatingLive.setValue(Boolean.FALSE);
        vm.locationLive.setValue(location);
    }

    public MainVmLocationListener(MainVm vm) {
        viewModel = vm;
    }
}
