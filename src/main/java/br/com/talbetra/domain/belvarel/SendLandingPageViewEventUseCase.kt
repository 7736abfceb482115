package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a landing page view analytics event.
 */
interface SendLandingPageViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.LandingPageViewRequest)
}
