/*
 * Saves quiz analytics parameters by handing the domain object to the repository's
 * saveAnalyticsParametersQuiz, with no validation or transformation, so any repository exception
 * reaches the caller.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersQuizDomain
import br.com.talbetra.repository.analyticsparameters.AnalyticsParametersRepository

class SaveAnalyticsParametersQuizUseCaseImpl(
    private val repository: AnalyticsParametersRepository
) : SaveAnalyticsParametersQuizUseCase {

    override suspend fun saveAnalyticsQuiz(
        domain: AnalyticsParametersQuizDomain
    ) =
        repository.saveAnalyticsParametersQuiz(domain)
}
