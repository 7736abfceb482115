package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a search analytics event.
 */
interface SendSearchEventEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.SearchEventRequest)
}
