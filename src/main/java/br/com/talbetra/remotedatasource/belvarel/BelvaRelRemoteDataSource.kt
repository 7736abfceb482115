/*
 * Declares the BelvaRel tracking contract: one suspend send for each tracked screen or action,
 * each with its own BelvaRelData request type, plus a read of the session refresh interval.
 */
package br.com.talbetra.remotedatasource.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData

interface BelvaRelRemoteDataSource {
    /**
     * Returns the session refresh interval, measured in seconds.
     */
    suspend fun getRefreshSessionInSeconds(): Long

    /**
     * Send methods return Unit, so callers learn of a failure only through a thrown exception.
     */
    suspend fun sendPDPEvent(request: BelvaRelData.DetailPageViewRequest)
    suspend fun sendAddToCartEvent(request: BelvaRelData.AddToCartRequest)
    suspend fun sendLoginEvent(request: BelvaRelData.LoginEventRequest)
    suspend fun sendSearchEvent(request: BelvaRelData.SearchEventRequest)
    /**
     * The finish and refresh session events have request types separate from the page view events.
     */
    suspend fun sendFinishSessionEvent(request: BelvaRelData.FinishSessionEventRequest)
    suspend fun sendRefreshSessionEvent(request: BelvaRelData.RefreshSessionEventRequest)
    suspend fun sendCartViewEvent(request: BelvaRelData.CartViewEventRequest)
    suspend fun sendCategoriesEvent(request: BelvaRelData.CategoryPageViewRequest)
    suspend fun sendHomeEvent(request: BelvaRelData.HomeEventRequest)
    suspend fun sendCustomerAreaViewEvent(request: BelvaRelData.CustomerAreaViewEventRequest)
    suspend fun sendLandingPageViewEvent(request: BelvaRelData.LandingPageViewRequest)
    suspend fun sendOrderEvent(request: BelvaRelData.OrderEventRequest)
    suspend fun sendShowcaseEvent(request: BelvaRelData.ShowcaseEventRequest)
    suspend fun sendWishlistViewEvent(request: BelvaRelData.WishlistViewEventRequest)
    suspend fun sendShippingCalculationEvent(request: BelvaRelData.ShippingCalculationEventRequest)

}
