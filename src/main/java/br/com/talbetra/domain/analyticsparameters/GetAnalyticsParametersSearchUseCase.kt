/*
 * Suspending contract for reading the search analytics parameters; the result may be null.
 */
package br.com.talbetra.domain.analyticsparameters

import br.com.talbetra.model.domain.analyticsparameters.AnalyticsParametersSearchDomain

interface GetAnalyticsParametersSearchUseCase {

    suspend fun getAnalyticsParametersSearch(): AnalyticsParametersSearchDomain?
}
