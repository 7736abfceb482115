/*
 * Drives a reviews screen by loading product or seller review pages, finding which filter tags
 * have any reviews, setting rating bounds on a filter and building image carousels for a chosen
 * review. Background work runs in coroutines on the injected dispatcher under one shared Job, and
 * view updates from that work are switched to Dispatchers.Main. Reloading stores the chosen filter
 * in the public filter field and restarts at page 1. Page loads pass the presenter itself to
 * ProductReviewsFetch or SellerReviewsFetch, and clearReviews cancels the shared Job.
 */
package app.review.mapper

import br.com.talbetra.domain.reviews.ReviewsCarouselUseCase
import app.reviews.CarouselCreator
import app.reviews.ReviewState
import app.reviews.ReviewViewModel
import app.reviews.ReviewsFetcher
import app.reviews.ReviewsPageFetcher
import app.util.CustomerPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import br.com.talbetra.reviews.views.ReviewsType
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.review.domain.model.Reviews
import reviewfilter.ReviewFilter

class ReviewsPresenter(
        internal val view: ReviewsStoreConfigView,
        internal val fetchProductReviewsUseCase: ReviewsFetcher,
        internal val fetchSellerReviewsUseCase: ReviewsPageFetcher,
        private val reviewCreateCarouselByDescriptionUseCase: CarouselCreator,
        private val reviewsCarouselUseCase: ReviewsCarouselUseCase,
        private val mPrefs: Prefs_,
        dispatcher: CoroutineDispatcher
) : CoroutineScope, ReviewsContract.Presenter {
    /**
     * Parent of every coroutine launched here; once cancelled, later launch calls in this scope
     * start already cancelled and do no work.
     */
    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext = dispatcher + job
    var filter = ReviewFilter.ALL_COMMENTARIES

    override fun filterComments(codeProduct: String, pageSize: Int, reviewType: ReviewsType, filter: ReviewFilter) {
        launch {
            val productReviewsFilter = reviewsCarouselUseCase.getProductReviewsFilter()
            when (filter) {
                // The bounds are written onto the enum constant itself, so they persist for every
                // later use of that constant, including the probes in getAvailableReviews.
                ReviewFilter.POSITIVE -> filter.ratingFilter = productReviewsFilter!!.positive
                ReviewFilter.NEGATIVE -> filter.ratingFilter = productReviewsFilter!!.negative
                else -> { }
            }

            // reloadReviews updates the view, so it is moved to the main thread.
            withContext(Dispatchers.Main) {
                reloadReviews(codeProduct, pageSize, reviewType, filter)
            }
        }
    }

    /**
     * Trims each review's photo list in place, keeping the first entries; with 5 photos and a
     * maximum of 3, the first 3 remain.
     */
    internal suspend fun filterMaxPhotosPerReview(reviews: Reviews) {
        val maxPhotosQty = reviewsCarouselUseCase.getMaxPhotosPerReview()

        reviews.description.forEach {
            it.photos = it.photos.take(maxPhotosQty)
        }
    }


    /**
     * A page load shows the Empty summary state, whereas reloadReviews shows Idle and always uses
     * page 1.
     */
    override fun loadReviewsPage(code: String, pageSize: Int, page: Int, reviewType: ReviewsType) {
        view.showSummary(ReviewState.Empty)
        loadReviewsByType(code, pageSize, reviewType, page)
    }

    /**
     * Each branch launches its own coroutine and passes this presenter to the fetch helper along
     * with the page and size.
     */
    fun loadReviewsByType(codeProduct: String, pageSize: Int, reviewType: ReviewsType, page: Int) {
        when (reviewType) {
            is ReviewsType.PRODUCT -> {
                launch {
                    ProductReviewsFetch(this@ReviewsPresenter, codeProduct, page, pageSize).fetch()
                }
            }
            is ReviewsType.SELLER -> {
                launch {
                    SellerReviewsFetch(this@ReviewsPresenter, codeProduct, page, pageSize).fetch()
                }
            }
        }
    }

    /**
     * A null view model does nothing; otherwise the carousel reaches the view through the
     * callback.
     */
    override fun showReviewDetails(viewModel: ReviewViewModel?) {
        if (viewModel != null) {
            reviewCreateCarouselByDescriptionUseCase.createCarousel(viewModel.reviews) { listCarouselImage ->
                view.showRatings(listCarouselImage)
            }
        }
    }

    override fun getAvailableReviews(codeProduct: String) {
        launch {
            try {
                // Tags are collected in enum declaration order, one per filter whose probe returns
                // at least one review.
                val tags = mutableListOf<String>()

                // Keep only the filters that return at least one review
                for (filter in ReviewFilter.values()) {
                    // Only ONLY_WITH_PHOTOS asks for photos; rating bounds are whatever
                    // filterComments last stored on that constant.
                    val onlyWithPhotos = filter == ReviewFilter.ONLY_WITH_PHOTOS
                    val ratingFilter = filter.ratingFilter
                    val reviews = fetchProductReviewsUseCase.fetchReviews(codeProduct, 1, 1, onlyWithPhotos, ratingFilter)

                    if (reviews.description.isNotEmpty()) {
                        tags.add(filter.title)
                    }
                }

                withContext(Dispatchers.Main) {
                    view.setFilterTags(tags)
                }
            } catch (e: Exception) {
                // Any exception in any probe replaces all tags with an empty list, discarding
                // those already found.
                withContext(Dispatchers.Main) {
                    view.setFilterTags(emptyList())
                }
            }
        }
    }

    /**
     * The result depends only on whether the stored preferences hold a user name.
     */
    override fun hasMoreReviews(): Boolean =
            CustomerPreferences.hasUserName(mPrefs)

    override fun reloadReviews(code: String, pageSize: Int, reviewType: ReviewsType, filter: ReviewFilter) {
        // Stored on the presenter before the new load is launched.
        this.filter = filter
        view.showSummary(ReviewState.Idle)
        loadReviewsByType(code, pageSize, reviewType, 1)
    }

    override fun clearReviews() {
        // Stops every in-flight load and review-tag probe that belongs to the shared job.
        job.cancel()
    }
}
