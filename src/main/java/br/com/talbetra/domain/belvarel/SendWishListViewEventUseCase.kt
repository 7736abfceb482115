package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

/**
 * Suspending send of a wish list view analytics event.
 */
interface SendWishListViewEventUseCase {
    suspend operator fun invoke(request: BelvaRelData.WishlistViewEventRequest)
}
