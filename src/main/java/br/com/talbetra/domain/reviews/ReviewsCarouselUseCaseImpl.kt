/*
 * Delegates each of the four carousel settings one-to-one to ReviewsCarouselRepository, with no
 * defaults, caching or validation, so a null filter or any limit value, zero included, passes
 * through unchanged.
 */
package br.com.talbetra.domain.reviews

import br.com.talbetra.model.config.ProductReviewsFilter
import br.com.talbetra.repository.review.ReviewsCarouselRepository

class ReviewsCarouselUseCaseImpl(private val repository: ReviewsCarouselRepository) : ReviewsCarouselUseCase {

    override suspend fun getProductReviewsFilter() = repository.getProductReviewsFilter()

    override suspend fun getMaxCommentsCarousel() = repository.getMaxCommentsCarousel()

    override suspend fun getMaxPhotosCarousel() = repository.getMaxPhotosCarousel()

    override suspend fun getMaxPhotosPerReview() = repository.getMaxPhotosPerReview()
}
