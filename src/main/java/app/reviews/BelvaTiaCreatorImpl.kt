/*
 * Builds a photo carousel from reviews on a background coroutine. Photos are capped per review and
 * in total by limits read from the use case, and the list is then delivered on the main
 * dispatcher.
 */
package app.reviews

import br.com.talbetra.domain.reviews.ReviewsCarouselUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BelvaTiaCreatorImpl(
    val reviewsCarouselUseCase: ReviewsCarouselUseCase,
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : CarouselCreator {

    /**
     * Holds only the most recently launched job; a new call replaces the reference.
     */
    var job: Job? = null

    override fun createCarousel(
        reviews: List<ReviewDescriptionViewModel>?,
        callback: (List<BelvaTiaImage>) -> Unit
    ) {
        job = CoroutineScope(dispatcher).launch {
            val max = reviewsCarouselUseCase.getMaxPhotosCarousel()
            var added = 0
            val reviewCarousels: MutableList<BelvaTiaImage> = ArrayList()
            // Null reviews still reach the callback, with an empty list.
            if (reviews != null) {
                for (r in reviews) {
                    for (i in r.images.take(reviewsCarouselUseCase.getMaxPhotosPerReview())) {
                        // This break leaves only the inner loop; later reviews break at once. E.g.
                        // max 5 and per-review 3, with two reviews of 4 photos each: 3 come from
                        // the first review and 2 from the second.
                        if (added >= max) break
                        val rci = BelvaTiaImage(i, reviewDescription = r)
                        reviewCarousels.add(rci)
                        added++
                    }
                }
            }
            withContext(Dispatchers.Main) {
                callback(reviewCarousels)
            }
        }
    }
}
