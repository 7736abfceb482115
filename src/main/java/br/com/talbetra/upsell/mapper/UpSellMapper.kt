/*
 * Contract for building UpSellProducts from either recommendation responses or a dedicated up-sell
 * response, each result carrying its own title resource id.
 */
package br.com.talbetra.upsell.mapper

import br.com.talbetra.upsell.model.UpSellProducts
import talbetra.com.napps.network.api.model.response.RecommendationSimpleResponse
import talbetra.com.napps.network.api.model.response.upsell.UpSellResponse

interface UpSellMapper {

    fun upSellProductsFromRecommendations(response: List<RecommendationSimpleResponse>): UpSellProducts
    fun upSellProductsFromResponse(response: UpSellResponse): UpSellProducts
}
