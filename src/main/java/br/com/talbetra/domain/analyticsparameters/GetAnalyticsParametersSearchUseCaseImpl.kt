/*
 * Reads search analytics parameters by delegating to the repository and returning its nullable
 * result unchanged; nothing is caught, so repository failures propagate to the caller.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain
import br.com.talbetra.repository.analyticsparameters.AnalyticsParametersRepository

class GetAnalyticsParametersSearchUseCaseImpl(
    private val repository: AnalyticsParametersRepository
) : GetAnalyticsParametersSearchUseCase {

    override suspend fun getAnalyticsParametersSearch(): AnalyticsParametersSearchDomain? =
        repository.getAnalyticsParametersSearch()
}
