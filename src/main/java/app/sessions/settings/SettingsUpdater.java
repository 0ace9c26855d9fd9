/*
 * Contract for applying a settings map, with a failure logger and a continuation.
 */
package app.sessions.settings;

import java.util.Map;

public interface SettingsUpdater {
    Object update(Map map, InitialProvider initialProvider, FetchFailureLogger fetchFailureLogger, FetchContinuation continuation);
}
