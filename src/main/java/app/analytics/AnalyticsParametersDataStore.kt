/*
 * Persists two analytics parameter objects, quiz and search, in a Preferences DataStore. Each
 * object is serialised to JSON with Gson and stored under its own fixed string key. Each save
 * replaces the earlier entry for that key. Each get reads the current snapshot and parses it back.
 * Deletion removes an entry by raw key name.
 */
package app.analytics

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain
import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import talbetra.com.napps.localdatasource.analyticsparameter.AnalyticsParametersLocalDataSource

class AnalyticsParametersDataStore(private val dataStore: DataStore<Preferences>, private val gson: Gson) :
    AnalyticsParametersLocalDataSource {

    override suspend fun saveAnalyticsParametersQuiz(analyticsParameters: AnalyticsParametersQuizDomain) {
        val key = stringPreferencesKey(ANALYTICS_PARAMETERS_QUIZ_KEY)
        dataStore.edit {
            val child = gson.toJson(analyticsParameters)
            it[key] = child
        }
    }

    override suspend fun getAnalyticsParametersQuiz(): AnalyticsParametersQuizDomain? {
        val key = stringPreferencesKey(ANALYTICS_PARAMETERS_QUIZ_KEY)
        val preferences = dataStore.data.first()
        // A missing entry becomes an empty string, which Gson parses to null, so callers get null
        // until the first save.
        val child = preferences[key] ?: ""
        return gson.fromJson(child, AnalyticsParametersQuizDomain::class.java)
    }

    /**
     * This takes a raw key name rather than a type. Only names that match the companion keys clear
     * data this class wrote, and removing an absent key changes nothing.
     */
    override suspend fun deleteAnalyticsParameters(keyAnalytics: String) {
        val key = stringPreferencesKey(keyAnalytics)
        dataStore.edit {
            it.remove(key)
        }
    }

    override suspend fun saveAnalyticsParametersSearch(analyticsParameters: AnalyticsParametersSearchDomain) {
        val key = stringPreferencesKey(ANALYTICS_PARAMETERS_KEY)
        dataStore.edit {
            val child = gson.toJson(analyticsParameters)
            it[key] = child
        }
    }

    override suspend fun getAnalyticsParametersSearch(): AnalyticsParametersSearchDomain? {
        val key = stringPreferencesKey(ANALYTICS_PARAMETERS_KEY)
        val preferences = dataStore.data.first()
        val child = preferences[key] ?: ""
        return gson.fromJson(child, AnalyticsParametersSearchDomain::class.java)
    }

    /**
     * These two names keep the stored entries apart; renaming one orphans data saved under the old
     * name.
     */
    private companion object {
        const val ANALYTICS_PARAMETERS_KEY = "analytics_parameters_key"
        const val ANALYTICS_PARAMETERS_QUIZ_KEY = "analytics_parameters_quiz_key"
    }
}
