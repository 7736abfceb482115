/*
 * Passes a wishlist view event request, unchanged, to the repository's sendEvent and suspends
 * until that call returns.
 */
package br.com.talbetra.domain.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.repository.belvarel.BelvaRelRepository

internal class SendWishListViewEventUseCaseImpl(
    private val belvaRelRepository: BelvaRelRepository
) : SendWishListViewEventUseCase {
    override suspend fun invoke(request: BelvaRelData.WishlistViewEventRequest) {
        belvaRelRepository.sendEvent(request)
    }
}
