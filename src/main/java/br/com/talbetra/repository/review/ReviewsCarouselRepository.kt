/*
 * Declares suspend lookups for review carousel limits (comments, photos, photos per review) and
 * the review filter configuration.
 */
package br.com.talbetra.repository.review

import br.com.talbetra.model.config.ProductReviewsFilter

interface ReviewsCarouselRepository {
    suspend fun getMaxCommentsCarousel(): Int
    suspend fun getMaxPhotosCarousel(): Int
    suspend fun getMaxPhotosPerReview(): Int
    suspend fun getProductReviewsFilter(): ProductReviewsFilter
}
