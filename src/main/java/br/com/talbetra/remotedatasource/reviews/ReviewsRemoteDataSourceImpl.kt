/*
 * Answers each review limit and filter request by reading the matching RemoteConfig value. Nothing
 * is cached or validated in this class, so every call returns whatever RemoteConfig provides at
 * that moment.
 */
package br.com.talbetra.remotedatasource.reviews

import br.com.talbetra.model.config.ProductReviewsFilter
import br.com.talbetra.remoteconfig.RemoteConfig

class ReviewsRemoteDataSourceImpl(private val remoteConfig: RemoteConfig) : ReviewsRemoteDataSource {
    override suspend fun getMaxCommentsCarousel(): Int {
        return remoteConfig.maxCommentsCarousel()
    }

    override suspend fun getMaxPhotosCarousel(): Int {
        return remoteConfig.maxPhotosCarousel()
    }

    override suspend fun getMaxPhotosPerReview(): Int {
        return remoteConfig.maxPhotosPerReview()
    }

    override suspend fun getProductReviewsFilter(): ProductReviewsFilter {
        return remoteConfig.productReviewsFilter()
    }
}
