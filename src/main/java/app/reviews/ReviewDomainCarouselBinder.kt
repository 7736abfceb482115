/*
 * Contract for loading carousel images from ReviewDomain lists via a callback, with an unbind
 * teardown.
 */
package app.reviews

import talbetra.com.napps.pdp.domain.ReviewDomain

interface ReviewDomainCarouselBinder {
    fun loadCarousel(
        reviews: List<ReviewDomain>?,
        callback: (List<BelvaTiaImage>) -> Unit
    )

    fun unbind()
}
