/*
 * Reads the first DataStore snapshot once and passes it to updateConfigs.
 */
package app.sessions.settings

import kotlinx.coroutines.flow.first

internal suspend fun SettingsCache.loadSettingsCache() = dataStore

    .data

    .first()

    .toPreferences()

    .let { updateConfigs(it) }
