/*
 * Declares how the search and quiz analytics parameters are read, saved and cleared. Reads return
 * null when nothing usable is stored. Clearing takes the saved-preferences key of the entry to
 * delete.
 */
package br.com.talbetra.repository.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain
import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain

interface AnalyticsParametersRepository {
    suspend fun getAnalyticsParametersSearch(): AnalyticsParametersSearchDomain?
    suspend fun getAnalyticsParametersQuiz(): AnalyticsParametersQuizDomain?
    suspend fun saveAnalyticsParametersSearch(analyticsParametersSearchDomain: AnalyticsParametersSearchDomain)
    suspend fun saveAnalyticsParametersQuiz(analyticsParametersQuizDomain: AnalyticsParametersQuizDomain)
    suspend fun clearAllAnalyticsParameters(savedPreferencesKey: String)
}
