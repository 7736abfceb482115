/*
 * Declares suspend getters for review display limits and the product review filter, all read as
 * configuration values.
 */
package br.com.talbetra.remotedatasource.reviews

import br.com.talbetra.model.config.ProductReviewsFilter

interface ReviewsRemoteDataSource {
    suspend fun getMaxCommentsCarousel(): Int
    suspend fun getMaxPhotosCarousel(): Int
    suspend fun getMaxPhotosPerReview(): Int
    suspend fun getProductReviewsFilter(): ProductReviewsFilter
}
