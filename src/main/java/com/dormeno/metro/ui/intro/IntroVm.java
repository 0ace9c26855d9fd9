/*
 * Holds the state shared by the intro screen's startup fetches: the metro and rental data access
 * objects, the session data, a settings store and volatile flags. It reports loading through
 * loadingState, which IntroActivity observes. The five-argument constructor delegates to the
 * four-argument one and then stores the settings, so settings stays null when only the
 * four-argument form is used.
 */
package com.dormeno.metro.ui.intro;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.locale.BaseViewModel;

import app.db.dao.RentaTecDao;
import app.db.dao.MetroDao;

import kotlin.jvm.internal.Intrinsics;

import prefs.PreferenceStore;

import session.SessionData;

public final class IntroVm extends BaseViewModel {
    public boolean dataLoaded;
    public boolean rentaTecLoaded;
    public boolean sessionLoaded;
    public final MetroDao metroRepository;
    public final RentaTecDao rentaTecRepository;
    public final SessionData sessionData;
    public final MutableLiveData<Boolean> loadingState;

    public IntroVm(Application application, MetroDao metroRepository, RentaTecDao rentaTecRepository, SessionData sessionData) {
        super();
        // Only sessionData is null-checked; the application and both data access objects are
        // stored as given.
        Intrinsics.checkNotNullParameter(sessionData, "sessionData");
        this.metroRepository = metroRepository;
        this.rentaTecRepository = rentaTecRepository;
        this.sessionData = sessionData;
        // Starts with no value, so an observer receives nothing until a fetch sets the first
        // state.
        this.loadingState = new MutableLiveData<>();
    }

    /**
     * Completion flags of the service-status, emergency-notice and link-menu fetches, which
     * initialiseFetch waits on; written on an IO thread.
     */
    public volatile boolean introStarted;
    public volatile boolean introFinished;
    public volatile boolean adLoaded;

    /** Settings in which initialiseFetch stores the last update and check times. */
    public PreferenceStore settings;

    public IntroVm(Application application, MetroDao metroRepository, RentaTecDao rentaTecRepository, SessionData sessionData, PreferenceStore settings) {
        this(application, metroRepository, rentaTecRepository, sessionData);
        this.settings = settings;
    }
}
