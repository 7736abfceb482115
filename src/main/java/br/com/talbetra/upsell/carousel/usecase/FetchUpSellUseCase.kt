/*
 * Contract for loading upsell products as one asynchronous result, capped by maxItems, with a
 * recommendation model as extra input.
 */
package br.com.talbetra.upsell.carousel.usecase

import br.com.talbetra.upsell.model.UpSellProducts
import br.com.talbetra.upsell.model.UpSellRecommendationModel
import io.reactivex.Single

interface FetchUpSellUseCase {
    fun execute(maxItems: Int, recommendationModel: UpSellRecommendationModel): Single<UpSellProducts>
}
