/*
 * Selects the reviews that have comments, capped at a configured maximum, on a background
 * dispatcher. It hands the result to the callback on the main dispatcher and keeps the Job so that
 * unbind can cancel the work before delivery.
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

class ReviewCreateCarouselCommentListUseCaseImpl constructor(
    private val reviewsCarouselUseCase: ReviewsCarouselUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ReviewCreateCarouselUseCase {

    private var job: Job? = null

    override fun createCarousel(reviews: List<ReviewDomain>?, callback: (List<ReviewDomain>) -> Unit) {
        job = CoroutineScope(dispatcher).launch {
            // Null input still produces a callback, with an empty list.
            if(reviews == null) {
                withContext(Dispatchers.Main) {
                    callback(emptyList())
                }
                return@launch
            }

            val maxComments = reviewsCarouselUseCase.getMaxCommentsCarousel()

            // Keeps only the reviews with non-empty comments, in input order.
            val listWithoutPhotosAndComments =
                reviews.filter { review -> review.comments.isNotEmpty() }

            // For example, a cap of 3 with 5 commented reviews delivers the first 3. A list at or
            // under the cap passes through unchanged.
            if(listWithoutPhotosAndComments.size > maxComments) {
                withContext(Dispatchers.Main) {
                    callback(listWithoutPhotosAndComments.subList(0, maxComments))
                }
                return@launch
            }

            withContext(Dispatchers.Main) {
                callback(listWithoutPhotosAndComments)
            }
        }
    }


    override fun unbind() {
        job?.cancel()
    }
}
