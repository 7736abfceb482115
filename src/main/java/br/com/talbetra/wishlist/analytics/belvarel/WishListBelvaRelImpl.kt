/*
 * Sends wishlist analytics events without blocking the caller: each public method launches its own
 * coroutine on the injected dispatcher and returns at once. Inside that coroutine the shared body
 * request is fetched first, supplying visitor, user and session info. Only when its visitor id is
 * non-empty does the code build a request tagged with the wishlist page and pass it to the
 * matching send use case; otherwise the event is dropped with no signal to the caller.
 */
package br.com.talbetra.wishlist.analytics.belvarel

import br.com.talbetra.domain.belvarel.GetBodyRequestUseCase
import br.com.talbetra.domain.belvarel.SendAddToCartEventUseCase
import br.com.talbetra.domain.belvarel.SendWishListViewEventUseCase
import br.com.talbetra.model.request.belvarel.BodyRequest
import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.model.request.belvarel.Page
import br.com.talbetra.model.request.belvarel.ProductDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WishListBelvaRelImpl(
    private val getBodyRequestUseCase: GetBodyRequestUseCase,
    private val sendWishListViewEventUseCase: SendWishListViewEventUseCase,
    private val sendAddToCartEventUseCase: SendAddToCartEventUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : WishListBelvaRel {

    private suspend fun getBodyRequest(): BodyRequest {
        return getBodyRequestUseCase()
    }

    override fun sendAddToCartEvent(sku: String) {
        // A fresh scope with no parent job is created per call, so the work is not cancelled along
        // with any screen or caller.
        CoroutineScope(dispatcher).launch {
            getBodyRequest().run {
                // Events are only sent when a visitor id is known
                if (this.visitorId.isNotEmpty()) {
                    // Quantity is fixed at 1, so each call reports a single unit of the given sku.
                    sendAddToCartEventUseCase.invoke(
                        BelvaRelData.AddToCartRequest(
                            visitorId = visitorId,
                            userInfo = userInfo,
                            sessionInfo = sessionInfo,
                            page = Page.WISHLIST,
                            sku = sku,
                            quantity = 1
                        )
                    )
                }
            }
        }
    }

    /**
     * A null product list is not filtered here; it is placed in the request unchanged.
     */
    override fun sendWishListViewEvent(productDetails: List<ProductDetails>?) {
        CoroutineScope(dispatcher).launch {
            getBodyRequest().run {
                // Same visitor id guard as the add-to-cart event: an empty id means nothing is
                // sent.
                if (this.visitorId.isNotEmpty()) {
                    sendWishListViewEventUseCase.invoke(
                        BelvaRelData.WishlistViewEventRequest(
                            visitorId = visitorId,
                            userInfo = userInfo,
                            sessionInfo = sessionInfo,
                            page = Page.WISHLIST,
                            productDetails = productDetails
                        )
                    )
                }
            }
        }
    }
}
