/*
 * Contract for a source of session settings, where a null getter result means unset, plus a
 * suspending refresh.
 */
package app.sessions.settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionConfigProvider {
    Boolean getSessionEnabled();

    kotlin.time.Duration getRestartTimeout();

    Double getSamplingRate();

    Object refreshSettings(Continuation<? super Unit> continuation);
}
