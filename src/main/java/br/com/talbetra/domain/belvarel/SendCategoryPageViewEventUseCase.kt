package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a category page view analytics event.
 */
interface SendCategoryPageViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.CategoryPageViewRequest)
}
