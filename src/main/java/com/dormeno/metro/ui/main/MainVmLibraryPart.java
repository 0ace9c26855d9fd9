// Library part moved out of MainVm's constructor: LiveData's Transformations.distinctUntilChanged
// as R8 inlined it there (the library's private LiveData fields and its internal observer
// classes p0_2 and q0_2$a), which the served lifecycle library does not expose, so this file stays
// out of the build. MainVm calls Transformations.distinctUntilChanged in its place.
package com.dormeno.metro.ui.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.q0_2$a;

import internal.BooleanRef;

final class MainVmLibraryPart {
    static MediatorLiveData<Object> distinctUntilChanged(MutableLiveData<String> searchQueryLive) {
        MediatorLiveData<Object> distinctQuery = new MediatorLiveData<>();
        BooleanRef firstTime = new BooleanRef();
        firstTime.element = true;
        // If searchQueryLive already holds a value, the mediator starts with it and firstTime is
        // cleared, so the change check has a previous value to compare against.
        if ((searchQueryLive.e == LiveData.k ? 0 : 1) != 0) {
            distinctQuery.k(searchQueryLive.d());
            firstTime.element = false;
        }
        p0_2 distinctObserver = new p0_2(distinctQuery, firstTime);
        distinctQuery.addSource(searchQueryLive, new q0_2$a(distinctObserver));
        return distinctQuery;
    }
}
