/*
 * Clears analytics parameters by passing preferStringName straight to the repository's
 * clearAllAnalyticsParameters, with no checks of its own, so any repository exception reaches the
 * caller.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.repository.analyticsparameters.AnalyticsParametersRepository

class ClearAnalyticsParametersUseCaseImpl(
        private val repository: AnalyticsParametersRepository
    ) : ClearAnalyticsParametersUseCase {

    override suspend fun invoke(preferStringName: String) =
        repository.clearAllAnalyticsParameters(preferStringName)
}
