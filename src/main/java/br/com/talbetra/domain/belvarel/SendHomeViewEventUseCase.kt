package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a home view analytics event.
 */
interface SendHomeViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.HomeEventRequest)
}
