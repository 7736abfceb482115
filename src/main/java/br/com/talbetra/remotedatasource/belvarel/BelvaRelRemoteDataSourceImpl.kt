/*
 * Implements BelvaRel tracking by forwarding each typed request to its matching service endpoint,
 * and reads the refresh interval from remote configuration. No method catches errors, buffers or
 * retries, so each send suspends until its service call returns and any exception reaches the
 * caller. The calls share no state and need no particular order.
 */
package br.com.talbetra.remotedatasource.belvarel

import br.com.talbetra.model.request.belvarel.BelvaRelData
import br.com.talbetra.remoteconfig.RemoteConfig
import talbetra.com.napps.network.api.service.ServicesRetrofit

class BelvaRelRemoteDataSourceImpl(
    private val service: ServicesRetrofit,
    private val remoteConfig: RemoteConfig
) : BelvaRelRemoteDataSource {

    /**
     * The value comes from remote configuration, not from the tracking service.
     */
    override suspend fun getRefreshSessionInSeconds(): Long =
        remoteConfig.trackingGoogleRefreshSessionInSeconds()

    /**
     * The service's Response is dropped; each send returns Unit, matching the interface.
     */
    override suspend fun sendPDPEvent(request: BelvaRelData.DetailPageViewRequest) {
        service.postDetailPageViewEvent(request)
    }

    override suspend fun sendAddToCartEvent(request: BelvaRelData.AddToCartRequest) {
        service.postAddToCartEvent(request)
    }

    override suspend fun sendLoginEvent(request: BelvaRelData.LoginEventRequest) {
        // The login event goes to postLoginViewEvent, whose name differs from this send method's
        // name.
        service.postLoginViewEvent(request)
    }

    override suspend fun sendSearchEvent(request: BelvaRelData.SearchEventRequest) {
        service.postSearchEvent(request)
    }

    override suspend fun sendFinishSessionEvent(request: BelvaRelData.FinishSessionEventRequest) {
        service.postFinishSessionEvent(request)
    }

    override suspend fun sendRefreshSessionEvent(request: BelvaRelData.RefreshSessionEventRequest) {
        service.postRefreshSessionEvent(request)
    }

    override suspend fun sendCartViewEvent(request: BelvaRelData.CartViewEventRequest) {
        service.postCartViewEvent(request)
    }

    override suspend fun sendCategoriesEvent(request: BelvaRelData.CategoryPageViewRequest) {
        service.postCategoryPageViewEvent(request)
    }

    override suspend fun sendHomeEvent(request: BelvaRelData.HomeEventRequest) {
        service.postHomeEvent(request)
    }

    override suspend fun sendCustomerAreaViewEvent(request: BelvaRelData.CustomerAreaViewEventRequest) {
        service.postCustomerAreaViewEvent(request)
    }

    override suspend fun sendLandingPageViewEvent(request: BelvaRelData.LandingPageViewRequest) {
        // Landing page views use postLandingPageView, the only service call here whose name has no
        // Event suffix.
        service.postLandingPageView(request)
    }

    override suspend fun sendOrderEvent(request: BelvaRelData.OrderEventRequest) {
        service.postOrderEvent(request)
    }

    override suspend fun sendShowcaseEvent(request: BelvaRelData.ShowcaseEventRequest) {
        // Showcase events map to postShowcaseViewEvent on the service.
        service.postShowcaseViewEvent(request)
    }

    override suspend fun sendWishlistViewEvent(request: BelvaRelData.WishlistViewEventRequest) {
        service.postWishlistViewEvent(request)
    }

    override suspend fun sendShippingCalculationEvent(request: BelvaRelData.ShippingCalculationEventRequest) {
        // Unlike the other sends, this one calls a service method named send rather than post; the
        // request is passed on as it is.
        service.sendShippingCalculationEvent(request)
    }
}
