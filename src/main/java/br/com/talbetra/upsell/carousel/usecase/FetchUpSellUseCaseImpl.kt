/*
 * Fetches up to maxItems upsell products and falls back to recommendations when that list is empty
 * or the request fails. Recommendations are requested with the distinct parent SKUs of the model's
 * product ids, the device id and the quantity. If the model has no products, the result is empty
 * and carries the recommendation title resource. Both repository calls go through the scheduler
 * strategy.
 */
package br.com.talbetra.upsell.carousel.usecase

import br.com.talbetra.core.extensions.extractSkuParent
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.upsell.R
import br.com.talbetra.upsell.model.UpSellProducts
import br.com.talbetra.upsell.model.UpSellRecommendationModel
import br.com.talbetra.upsell.repository.UpSellRepository
import io.reactivex.Single
import io.reactivex.SingleSource

class FetchUpSellUseCaseImpl(
    private val repository: UpSellRepository,
    private val schedulerStrategies: SchedulerStrategies
) : FetchUpSellUseCase {

    override fun execute(maxItems: Int, recommendationModel: UpSellRecommendationModel): Single<UpSellProducts> =
        repository.fetchUpSellProducts(maxItems)
            .compose(schedulerStrategies::applyScheduler)
            .flatMap { resolveProducts(recommendationModel, it) }
            .onErrorResumeNext { fallbackToRecommendations(recommendationModel, it) }

    private fun resolveProducts(
        recommendationModel: UpSellRecommendationModel,
        products: UpSellProducts
    ): Single<UpSellProducts> {
        return if (products.products.isNotEmpty()) Single.just(products)
        else fetchRecommendations(recommendationModel)
    }

    private fun fallbackToRecommendations(
        recommendationModel: UpSellRecommendationModel,
        e: Throwable
    ): SingleSource<UpSellProducts> = fetchRecommendations(recommendationModel)

    private fun fetchRecommendations(
        recommendationModel: UpSellRecommendationModel
    ): Single<UpSellProducts> {
        return if (recommendationModel.products.isEmpty())
            Single.just(UpSellProducts(title = R.string.upsell_recommendation_title))
        else
            repository.fetchUpsellRecommendations(
                getSkuParent(recommendationModel.products),
                recommendationModel.deviceId,
                recommendationModel.quantityByItem
            ).compose(schedulerStrategies::applyScheduler)
    }

    private fun getSkuParent(list: List<String>) =
        list.map { it.extractSkuParent() }.distinct()
}
