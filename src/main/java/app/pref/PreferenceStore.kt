package app.pref

/** The app's settings (prefs.PreferenceStore) under the name the route engine imports them by. */
typealias PreferenceStore = prefs.PreferenceStore
