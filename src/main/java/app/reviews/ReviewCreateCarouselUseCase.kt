/*
 * Contract for building a review carousel asynchronously and cancelling that work.
 */
package app.reviews

import talbetra.com.napps.pdp.domain.ReviewDomain

interface ReviewCreateCarouselUseCase {
    fun createCarousel(reviews: List<ReviewDomain>?, callback : (List<ReviewDomain>) -> Unit)
    fun unbind()
}
