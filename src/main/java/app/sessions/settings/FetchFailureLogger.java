/*
 * Logs an error when a remote settings fetch fails. It is shaped as a two-argument coroutine
 * lambda whose first argument is the failure message. invoke builds a fresh instance through
 * create, which stores the message, and then runs invokeSuspend with Unit straight away, so the
 * log line is written synchronously and nothing suspends.
 */
package app.sessions.settings;

import android.util.Log;

import app.store.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class FetchFailureLogger extends SuspendLambda implements Function2 {
    // Set only by create and cast to String when logged, so it must hold a String or the log step
    // fails.
    public Object message;

    public FetchFailureLogger(Continuation<? super FetchFailureLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchFailureLogger fetchFailureLogger = new FetchFailureLogger((Continuation) continuation);
        fetchFailureLogger.message = obj;
        return (Continuation<Unit>) (Continuation) fetchFailureLogger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FetchFailureLogger) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
