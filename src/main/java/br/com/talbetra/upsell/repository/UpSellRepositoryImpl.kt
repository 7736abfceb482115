/*
 * Implements the up-sell repository by calling the Retrofit service and mapping each response into
 * UpSellProducts through UpSellMapper. Both methods return a lazy Single, so no request runs until
 * something subscribes. Any network or mapping error reaches the subscriber as a Single error.
 * Each private helper only forwards to the mapper, keeping the response-to-model conversion in one
 * place.
 */
package br.com.talbetra.upsell.repository

import br.com.talbetra.upsell.mapper.UpSellMapper
import br.com.talbetra.upsell.model.UpSellProducts
import io.reactivex.Single
import talbetra.com.napps.network.api.model.response.UpsellRecommendationResponse
import talbetra.com.napps.network.api.model.response.upsell.UpSellResponse
import talbetra.com.napps.network.api.service.ServicesRetrofit

class UpSellRepositoryImpl(
    private val upSellMapper: UpSellMapper,
    private val servicesRetrofit: ServicesRetrofit
) : UpSellRepository {

    override fun fetchUpSellProducts(quantity: Int): Single<UpSellProducts> {
        return servicesRetrofit.cartWishList(quantity)
            .map { upsellResponse -> upSellProductsFromResponse(upsellResponse) }
    }

    override fun fetchUpsellRecommendations(
        products: List<String>,
        deviceId: String,
        quantity: Int
    ): Single<UpSellProducts> {
        // The fourth argument is always the fixed channel value "app"; callers cannot choose it.
        return servicesRetrofit.recommendationsUpsell(
            products,
            deviceId,
            quantity,
            "app"
        ).map { upsellRecommendationResponse ->
            upSellProductsFromRecommendations(
                upsellRecommendationResponse
            )
        }
    }

    private fun upSellProductsFromResponse(response: UpSellResponse) =
        upSellMapper.upSellProductsFromResponse(response)

    private fun upSellProductsFromRecommendations(response: UpsellRecommendationResponse) =
        upSellMapper.upSellProductsFromRecommendations(response.recommendations ?: emptyList())
}
