/*
 * Backs the repository with Retrofit service calls and remote configuration. Recommendations are
 * requested with the product code, the device's FCM token and a quantity taken from remote config.
 * For prices, each item becomes a one-unit campaign line in a cart request for the given store,
 * and PriceCampaignMapper turns the reply into per-item values plus the cart's total discount.
 */
package app.eltaria

import br.com.talbetra.remoteconfig.RemoteConfig
import io.reactivex.Single
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.network.api.model.request.CartCampaignRequest
import talbetra.com.napps.network.api.model.request.PricesCampaign
import talbetra.com.napps.network.api.model.request.ProductCampaignRequest
import talbetra.com.napps.network.api.model.response.PriceCampaignResponse
import talbetra.com.napps.network.api.model.response.RecommendationsSimpleResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit
import talbetra.com.napps.pdp.dordetro.presentation.domain.ProductAllValue
import talbetra.com.napps.pdp.dordetro.presentation.domain.ProductValue
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

class DordeTroRepositoryImpl constructor(
    private val service: ServicesRetrofit,
    private val remoteConfig: RemoteConfig
) : DordeTroRepository {

    override fun getProduct(code: String): Single<RecommendationsSimpleResponse> {
        // The token is read from the application on each call, not cached by this class.
        val deviceToken: String = CustomApplication.getFcmToken()

        return service.getDordeTroRecommendations(
            code, deviceToken, remoteConfig.dordeTro().suggestionQuantityToRequest
        )
    }

    override fun getDordeTroPrices(
        items: List<AttributesViewModel>,
        simulationOrigin: Int,
        storeId: String
    ) = service.postCartDiscountCampaign(
        PricesCampaign(
            CartCampaignRequest(
                items.map {
                    // Quantity is fixed at 1 per item, so a list with two entries for one code
                    // sends two one-unit lines.
                    ProductCampaignRequest(
                        it.code, it.seller.toString(), 1, it.priceFull
                    )
                }, simulationOrigin
            ), storeId
        )
    ).map(PriceCampaignMapper).toObservable()

    /**
     * Item values follow the order of the response's cart items, each pairing final and list price
     * in cents.
     */
    private object PriceCampaignMapper : Function1<PriceCampaignResponse, ProductAllValue> {
        override fun invoke(response: PriceCampaignResponse) =
            ProductAllValue(
                response.cart.items.map {
                    ProductValue(it.finalPriceInCents, it.listPriceInCents)
                }, response.cart.benefit.totalDiscountInCents
            )
    }
}
