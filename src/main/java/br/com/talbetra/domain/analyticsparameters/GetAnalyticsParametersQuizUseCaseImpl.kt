/*
 * Reads quiz analytics parameters by delegating to the repository and returning its nullable
 * result unchanged; nothing is caught, so repository failures propagate to the caller.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain
import br.com.talbetra.repository.analyticsparameters.AnalyticsParametersRepository

class GetAnalyticsParametersQuizUseCaseImpl(
    private val repository: AnalyticsParametersRepository
) : GetAnalyticsParametersQuizUseCase {

    override suspend fun getAnalyticsParametersQuiz(): AnalyticsParametersQuizDomain? =
        repository.getAnalyticsParametersQuiz()
}
