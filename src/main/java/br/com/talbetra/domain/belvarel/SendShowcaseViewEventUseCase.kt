package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a showcase view analytics event.
 */
interface SendShowcaseViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.ShowcaseEventRequest)
}
