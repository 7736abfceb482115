/*
 * Saves search analytics parameters by handing the domain object to the repository's
 * saveAnalyticsParametersSearch, with no validation or transformation, so any repository exception
 * reaches the caller.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain
import br.com.talbetra.repository.analyticsparameters.AnalyticsParametersRepository

class SaveAnalyticsParametersSearchUseCaseImpl(
    private val repository: AnalyticsParametersRepository
) : SaveAnalyticsParametersSearchUseCase {

    override suspend fun saveAnalyticsSearch(
        domain: AnalyticsParametersSearchDomain
    ) =
        repository.saveAnalyticsParametersSearch(domain)
}
