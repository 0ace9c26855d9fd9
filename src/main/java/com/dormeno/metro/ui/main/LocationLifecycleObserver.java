package com.dormeno.metro.ui.main;

import android.app.Application;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import core.Unit;

import functions.Function0;

import location.LocationClient;

import logging.AppLog;

/**
 * Ties the LocationClient to the owner's lifecycle. The client is created on create and stopped
 * and cleared on destroy.
 */
public final class LocationLifecycleObserver implements DefaultLifecycleObserver {
    public final MainVm viewModel;
    public final Function0<Unit> onCreateAction;

    @Override
    public final void b(LifecycleOwner owner) {
        AppLog.INSTANCE.log("Location Create!");
        MainVm vm = viewModel;
        Application application = vm.application;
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
        vm.locationClient = null;
    }

    public LocationLifecycleObserver(MainVm mainVm, Function0<Unit> function0) {
        this.viewModel = mainVm;
        this.onCreateAction = function0;
    }

    @Override
    public final void a(LifecycleOwner owner) {}

    @Override
    public final void d(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}
}
