/*
 * Suspending contract for reading the quiz analytics parameters; the result may be null.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain

interface GetAnalyticsParametersQuizUseCase {

    suspend fun getAnalyticsParametersQuiz(): AnalyticsParametersQuizDomain?
}
