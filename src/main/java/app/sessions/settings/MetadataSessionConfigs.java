/*
 * Serves session settings read once from the app's manifest metadata bundle. Each getter returns
 * null when its key is absent, so callers can tell an unset value from a default, and refreshing
 * does nothing.
 */
package app.sessions.settings;

import android.content.Context;
import android.os.Bundle;

import app.store.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MetadataSessionConfigs implements SessionConfigProvider {
    /**
     * Never null, because a missing bundle is replaced by Bundle.EMPTY, so the getters need no
     * null check.
     */
    public final Bundle metaData;

    @Override
    public final Object refreshSettings(Continuation<? super Unit> continuation) {
        // Values are fixed at construction, so there is nothing to fetch and this completes at
        // once.
        return Unit.INSTANCE;
    }

    public MetadataSessionConfigs(Context context) {
        Bundle metaData;
        // A failed lookup, including a checked exception, propagates unchanged out of the
        // constructor, so no instance is built.
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
        this.metaData = metaData;
    }

    @Override
    public final Boolean getSessionEnabled() {
        Bundle bundle = this.metaData;
        return bundle.containsKey("firebase_sessions_enabled") ? Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled")) : null;
    }

    @Override
    public final Double getSamplingRate() {
        Bundle bundle = this.metaData;
        return bundle.containsKey("firebase_sessions_sampling_rate") ? Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate")) : null;
    }

    @Override
    public final rf.a_2 getRestartTimeout() {
        rf.a_2 duration;
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is read as seconds: a stored 1800 becomes an 1800-second value through
            // ViewUtils.toLongDuration before it is wrapped.
            int i = bundle.getInt("firebase_sessions_sessions_restart_timeout");
            long longDuration = ViewUtils.toLongDuration(i, rf.c_2.SECONDS);
            duration = new rf.a_2(longDuration);
        } else {
            duration = null;
        }
        return duration;
    }

    // Rethrows any throwable (including checked ones) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
