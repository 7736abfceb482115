/*
 * Builds a capped list of review photos off the main thread and delivers it to the callback on the
 * main dispatcher. loadCarousel stores the launched Job so that unbind can cancel the work before
 * the callback runs.
 */
package app.reviews

import br.com.talbetra.domain.reviews.ReviewsCarouselUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talbetra.com.napps.pdp.domain.ReviewDomain

class ReviewCreateCarouselByDomainUseCaseImpl constructor(
    private val reviewsCarouselUseCase: ReviewsCarouselUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ReviewDomainCarouselBinder {

    /**
     * Holds only the latest launch, because each loadCarousel call overwrites it.
     */
    private var job: Job? = null

    override fun loadCarousel(
        reviews: List<ReviewDomain>?,
        callback: (images: List<BelvaTiaImage>) -> Unit
    ) {
        job = CoroutineScope(dispatcher).launch {
            val maxTotalPhotos = reviewsCarouselUseCase.getMaxPhotosCarousel()
            val imagesToShow = mutableListOf<BelvaTiaImage>()

            // Null reviews give an empty list. For example, with a total cap of 5 and a per-review
            // cap of 3, two reviews with 4 photos each add 3 photos and then 2.
            reviews?.forEach { review ->
                review.photos
                    ?.take(reviewsCarouselUseCase.getMaxPhotosPerReview())
                    ?.forEach { photo ->
                        imagesToShow.takeIf { it.size < maxTotalPhotos }?.add(
                            BelvaTiaImage(photo, review)
                        )
                    }
            }

            withContext(Dispatchers.Main) {
                callback.invoke(imagesToShow)
            }
        }
    }

    override fun unbind() {
        job?.cancel()
    }
}
