package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a product detail view analytics event.
 */
interface SendProductDetailViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.DetailPageViewRequest)
}
