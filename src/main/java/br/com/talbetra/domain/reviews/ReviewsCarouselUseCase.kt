/*
 * Declares suspending reads of the review carousel settings: an optional reviews filter and three
 * integer limits.
 */
package br.com.talbetra.domain.reviews

import br.com.talbetra.model.config.ProductReviewsFilter

interface ReviewsCarouselUseCase {

    suspend fun getProductReviewsFilter(): ProductReviewsFilter?

    suspend fun getMaxCommentsCarousel(): Int

    suspend fun getMaxPhotosCarousel(): Int

    suspend fun getMaxPhotosPerReview(): Int
}
