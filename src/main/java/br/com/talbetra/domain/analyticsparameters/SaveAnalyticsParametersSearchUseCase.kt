/*
 * Suspending contract for storing a search analytics parameters domain object.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain

interface SaveAnalyticsParametersSearchUseCase {

    suspend fun saveAnalyticsSearch(domain: AnalyticsParametersSearchDomain)
}
