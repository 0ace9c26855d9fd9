/*
 * Ties a MainVm's LocationClient to a lifecycle owner. On create it builds a client from the view
 * model's application and then runs the given action, which MainVm uses to request the current
 * location. On destroy it stops updates and drops the client. The other four lifecycle callbacks
 * do nothing.
 */
package com.dormeno.metro.ui.main;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import location.LocationClient;

import logging.AppLog;

public final class LocationLifecycleObserver implements DefaultLifecycleObserver {
    public final MainVm viewModel;
    public final Function0<Unit> onCreateAction;

    @Override
    public final void onCreate(LifecycleOwner owner) {
        AppLog.INSTANCE.log("Location Create!");
        MainVm vm = viewModel;
        Application application = vm.application;
        // The client must exist before the action runs, because the action reads
        // vm.locationClient.
        vm.locationClient = new LocationClient(application);
        onCreateAction.invoke();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        AppLog.INSTANCE.log("Location Destroy!");
        MainVm vm = viewModel;
        LocationClient locationClient = vm.locationClient;
        if (locationClient != null) {
            locationClient.stopUpdates();
        }
        // Set back to null so that a later fetchCurrentLocation registers a fresh observer instead
        // of calling a stopped client.
        vm.locationClient = null;
    }

    public LocationLifecycleObserver(MainVm mainVm, Function0<Unit> function0) {
        this.viewModel = mainVm;
        this.onCreateAction = function0;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}
}
