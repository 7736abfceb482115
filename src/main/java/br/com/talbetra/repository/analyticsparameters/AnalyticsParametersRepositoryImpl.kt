/*
 * Keeps the search and quiz analytics parameters in local storage and treats them as expiring.
 * Each read loads the stored record, asks the remote source for an expiration day count and passes
 * both to isExpired. If the record has lapsed, the read deletes it under its own preferences key.
 * Saves pass the domain object to local storage unchanged, so its savedTime is whatever the caller
 * supplied.
 */
package br.com.talbetra.repository.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain
import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain
import br.com.talbetra.remotedatasource.analyticsparemeters.AnalyticsParametersRemoteDateSource
import br.com.talbetra.util.isExpired
import talbetra.com.napps.localdatasource.analyticsparameter.AnalyticsParametersLocalDataSource

class AnalyticsParametersRepositoryImpl(
    private val remoteDataSource: AnalyticsParametersRemoteDateSource,
    private val localDataSource: AnalyticsParametersLocalDataSource

) : AnalyticsParametersRepository {

    /**
     * This runs on every read that finds a local record, so those reads make a remote call. The
     * same day count governs both search and quiz records.
     */
    private suspend fun getSearchTermExpirationDays() = remoteDataSource.getSearchTermExpirationDays()

    override suspend fun clearAllAnalyticsParameters(savedPreferencesKey: String) {
        localDataSource.deleteAnalyticsParameters(savedPreferencesKey)
    }

    /**
     * Returns null both when nothing is stored and when the record has expired, so callers cannot
     * tell the two cases apart.
     */
    override suspend fun getAnalyticsParametersQuiz(): AnalyticsParametersQuizDomain? =
        localDataSource.getAnalyticsParametersQuiz()?.let {
            val savedTime = it.savedTime
            val daysBeforeExpiration = getSearchTermExpirationDays()

            if (savedTime.isExpired(daysBeforeExpiration)) {
                // Only the quiz entry is deleted, so a later read finds nothing. The search record
                // has its own key and stays in place.
                clearAllAnalyticsParameters("analytics_parameters_quiz_key")
                null
            } else
                it
        }

    override suspend fun getAnalyticsParametersSearch(): AnalyticsParametersSearchDomain? =
        localDataSource.getAnalyticsParametersSearch()?.let {
            val savedTime = it.savedTime
            val daysBeforeExpiration = getSearchTermExpirationDays()

            if (savedTime.isExpired(daysBeforeExpiration)) {
                clearAllAnalyticsParameters("analytics_parameters_key")
                null
            } else
                it
        }

    /**
     * No timestamp is set here, so later expiry checks rely on the savedTime already in the
     * object.
     */
    override suspend fun saveAnalyticsParametersQuiz(analyticsParametersQuizDomain: AnalyticsParametersQuizDomain) {
        localDataSource.saveAnalyticsParametersQuiz(analyticsParametersQuizDomain)
    }

    override suspend fun saveAnalyticsParametersSearch(analyticsParametersSearchDomain: AnalyticsParametersSearchDomain) {
        localDataSource.saveAnalyticsParametersSearch(analyticsParametersSearchDomain)
    }
}
