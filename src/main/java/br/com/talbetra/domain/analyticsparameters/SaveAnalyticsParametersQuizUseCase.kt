/*
 * Suspending contract for storing a quiz analytics parameters domain object.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain

interface SaveAnalyticsParametersQuizUseCase {

    suspend fun saveAnalyticsQuiz(domain: AnalyticsParametersQuizDomain)
}
