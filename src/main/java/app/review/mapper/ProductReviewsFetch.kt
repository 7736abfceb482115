/*
 * Loads one page of a product's reviews through the presenter's use case, using the presenter's
 * current filter, and reports the result to the presenter's view as a ReviewState on the main
 * dispatcher. When the first response has a non-empty description, a coroutine is launched in the
 * presenter's scope. On page 1 it also fetches a photo-only batch, sized by store configuration,
 * and merges both into one Success state. If that second step fails, the view falls back to
 * Success with the first response alone.
 */
package app.review.mapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import talbetra.com.napps.review.domain.model.Reviews
import reviewfilter.ReviewFilter
import app.reviews.ReviewState

class ProductReviewsFetch(
    private val presenter: ReviewsPresenter,
    private val productId: String,
    private val page: Int,
    private val pageSize: Int
) {
    suspend fun fetch() {
        try {
            // The photos flag is true only for ONLY_WITH_PHOTOS; the rating filter is passed
            // through from the same filter.
            val response = presenter.fetchProductReviewsUseCase.fetchReviews(
                productId,
                page,
                pageSize,
                presenter.filter == ReviewFilter.ONLY_WITH_PHOTOS,
                presenter.filter.ratingFilter
            )
            presenter.filterMaxPhotosPerReview(response)

            // An empty description shows Loading and skips the photo request entirely.
            if (response.description.isEmpty()) {
                withContext(Dispatchers.Main) {
                    presenter.view.showSummary(ReviewState.Loading)
                }
            } else {
                // launch returns at once, so fetch() completes before this work does, and the
                // outer catch never sees its exceptions; the inner try handles them.
                presenter.launch {
                    try {
                        // Reviews with photos are only requested for the first page
                        val responseWithPhotos = if (page == 1) {
                            val porEtapas = presenter.view.getStoreConfig().configuration.app.reviewsWithImagePerPage
                            presenter.fetchProductReviewsUseCase.fetchReviews(
                                productId, page, porEtapas, true, ""
                            )
                        } else {
                            // Later pages build a Reviews with zero counts and an empty list
                            // instead of making a second request.
                            Reviews(productId, 0, 0, 0f, 0f, emptyList())
                        }

                        presenter.filterMaxPhotosPerReview(responseWithPhotos)

                        val withPhotos: Reviews?
                        val withoutPhotos: Reviews

                        // withPhotos stays null when the photo response's description is empty, so
                        // Success then carries only the main model.
                        if (responseWithPhotos.description.isEmpty()) {
                            withPhotos = null
                            withoutPhotos = response
                        } else {
                            withPhotos = responseWithPhotos
                            withoutPhotos = response
                        }

                        val state = ReviewState.Success(
                            withoutPhotos.toReviewsModel(),
                            withPhotos?.let { it.toReviewsModel() }
                        )
                        withContext(Dispatchers.Main) {
                            presenter.view.showSummary(state)
                        }
                    } catch (e: Exception) {
                        // A failure in the photo request or its mapping still shows the first
                        // response, with no photo section.
                        withContext(Dispatchers.Main) {
                            presenter.view.showSummary(ReviewState.Success(
                                response.toReviewsModel(),
                                null
                            ))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Reached only by failures before the launch, such as the first request or the photo
            // filtering.
            withContext(Dispatchers.Main) {
                presenter.view.showSummary(ReviewState.Error(e))
            }
        }
    }
}
