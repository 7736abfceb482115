/*
 * Keeps analytics parameters in a Preferences DataStore under three string keys: running mode,
 * page location and referrer location. Each read takes one snapshot through first(), and an absent
 * key reads as an empty string. Saving session info moves the stored location into the referrer
 * key before writing the new one, so the two keys hold the latest and the previous saved values.
 */
package app.belvarel.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import br.com.talbetra.model.domain.belvarel.SessionInfoDomain
import br.com.talbetra.model.request.belvarel.RunningMode
import kotlinx.coroutines.flow.first
import talbetra.com.napps.localdatasource.belvarel.BelvaRelLocalDataSource

internal class BelvaRelLocalDataSourceImpl(
    private val dataStore: DataStore<Preferences>
) : BelvaRelLocalDataSource {

    companion object {
        private val KEY_FREEDOM_ANALYTICS_PARAMETERS_RUNNING_MODE =
            stringPreferencesKey(name = "freedom_analytics_parameters_running_mode_key")

        private val KEY_FREEDOM_ANALYTICS_PARAMETERS_LOCATION =
            stringPreferencesKey(name = "freedom_analytics_parameters_location_key")

        private val KEY_FREEDOM_ANALYTICS_PARAMETERS_REFERRER_LOCATION =
            stringPreferencesKey(name = "freedom_analytics_parameters_referrer_location_key")
    }

    private suspend fun getPageLocation(): String = dataStore.data
        .first()[KEY_FREEDOM_ANALYTICS_PARAMETERS_LOCATION].orEmpty()

    private suspend fun getReferrerLocation(): String = dataStore.data
        .first()[KEY_FREEDOM_ANALYTICS_PARAMETERS_REFERRER_LOCATION].orEmpty()

    // The current page location becomes the referrer location
    private suspend fun saveReferrerLocation() {
        val location = getPageLocation()
        dataStore.edit { preferences ->
            preferences[KEY_FREEDOM_ANALYTICS_PARAMETERS_REFERRER_LOCATION] = location
        }
    }

    override suspend fun getRunningMode(): RunningMode {
        // An absent key becomes an empty string here, which selects the FOREGROUND default below.
        val runningMode = dataStore.data
            .first()[KEY_FREEDOM_ANALYTICS_PARAMETERS_RUNNING_MODE]
            .orEmpty()
        if (runningMode.isEmpty()) {
            return RunningMode.FOREGROUND
        }
        // The stored text is mode.name as written by saveRunningMode; valueOf throws
        // IllegalArgumentException for text that matches no constant.
        return RunningMode.valueOf(runningMode)
    }

    override suspend fun getSessionInfo(): SessionInfoDomain {
        val pageUrl: String = getPageLocation()
        val referrerUrl: String = getReferrerLocation()

        // The device is a fixed value and never reflects what was saved.
        return SessionInfoDomain(
            device = "APP_ANDROID",
            location = pageUrl,
            referrerLocation = referrerUrl
        )
    }

    override suspend fun saveRunningMode(mode: RunningMode) {
        dataStore.edit { preferences ->
            preferences[KEY_FREEDOM_ANALYTICS_PARAMETERS_RUNNING_MODE] = mode.name
        }
    }

    override suspend fun saveSessionInfo(sessionId: String) {
        // This has to run before the edit below, or the referrer would copy the new value.
        // Example: saving "a" then "b" leaves location "b" and referrer "a", and the first save
        // leaves the referrer empty.
        saveReferrerLocation()

        // The argument goes into the page location key, which getSessionInfo returns as location.
        dataStore.edit { preferences ->
            preferences[KEY_FREEDOM_ANALYTICS_PARAMETERS_LOCATION] = sessionId
        }
    }
}
