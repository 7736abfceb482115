/*
 * Wraps the term in AnalyticsParametersSearchDomain and saves it through
 * AnalyticsParametersRepository, with the term passed exactly as given, without trimming or an
 * empty check.
 */
package br.com.talbetra.domain.search

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain
import br.com.talbetra.repository.analyticsparameters.AnalyticsParametersRepository

class SaveLastSearchTermUseCaseImpl(private val repository: AnalyticsParametersRepository) : SaveLastSearchTermUseCase {

    override suspend operator fun invoke(term: String) {
        repository.saveAnalyticsParametersSearch(AnalyticsParametersSearchDomain(term))
    }
}
