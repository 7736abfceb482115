/*
 * Loads product or seller reviews page by page and pushes each outcome to the view as a ViewState.
 * The public calls first render Loading or MoreItemLoading. They then route by ReviewsType to one
 * of two matching Rx pipelines, which map the response to Empty, Success or Error and render it
 * through the main-thread scheduler. Every subscription goes into one CompositeDisposable, which
 * unBindView clears.
 */
package br.com.talbetra.reviews.views.detail.presentation

import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.reviews.views.ReviewsType
import br.com.talbetra.reviews.views.detail.domain.FetchProductReviewsUseCase
import br.com.talbetra.reviews.views.detail.domain.FetchSellerReviewsUseCase
import br.com.talbetra.reviews.views.detail.domain.ViewState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ReviewsPresenter(
    private val view: ReviewView,
    private val fetchProductReviewsUseCase: FetchProductReviewsUseCase,
    private val fetchSellerReviewsUseCase: FetchSellerReviewsUseCase,
    private val scheduler: SchedulerStrategies
) {
    /**
     * Collects every fetch subscription so unBindView can cancel pending requests; clear() leaves
     * it usable for later fetches.
     */
    private val disposable = CompositeDisposable()

    private fun getProductReviews(codeProduct: String, page: Int, sizePage: Int): Disposable {
        return fetchProductReviewsUseCase.execute(
            codeProduct,
            page,
            sizePage
        )
            .compose(scheduler::applyScheduler)
            .map { reviews ->
                when {
                    // An empty description list yields Empty even when the count fields are
                    // nonzero; fetch or mapping failures reach render as Error through
                    // onErrorReturn instead of ending the stream with an error.
                    reviews.description.isEmpty() -> ViewState.Empty
                    else -> ViewState.Success(reviews.transformTo())
                }
            }
            .onErrorReturn { throwable ->
                ViewState.Error(throwable)
            }
            .compose { scheduler.applySchedulerMainThread(it) }
            .subscribe(view::render)
    }

    /**
     * Same pipeline as getProductReviews but backed by the seller use case; the code is passed
     * through unchanged.
     */
    private fun getSellerReviews(codeProduct: String, page: Int, sizePage: Int): Disposable {
        return fetchSellerReviewsUseCase.execute(
            codeProduct,
            page,
            sizePage
        ).compose(scheduler::applyScheduler)
            .map { reviews ->
                when {
                    reviews.description.isEmpty() -> ViewState.Empty
                    else -> ViewState.Success(reviews.transformTo())
                }
            }
            .onErrorReturn { throwable ->
                ViewState.Error(throwable)
            }
            .compose { scheduler.applySchedulerMainThread(it) }
            .subscribe(view::render)
    }

    private fun verifyReviewsType(
        sellerProduct: String,
        sizePage: Int,
        reviewListType: ReviewsType,
        page: Int = FIRST_PAGE
    ) {
        // A ReviewsType other than PRODUCT or SELLER starts no request, leaving the view in the
        // loading state the caller rendered.
        when (reviewListType) {
            is ReviewsType.PRODUCT -> {
                disposable.add(getProductReviews(sellerProduct, page, sizePage))
            }
            is ReviewsType.SELLER -> {
                disposable.add(getSellerReviews(sellerProduct, page, sizePage))
            }
            else -> {
                // does not exist
            }
        }
    }

    fun getReviews(code: String, sizePage: Int, reviewType: ReviewsType) {
        // Loading is rendered synchronously before the request starts, and the page defaults to
        // FIRST_PAGE (1).
        view.render(ViewState.Loading)
        verifyReviewsType(code, sizePage, reviewType)
    }

    /**
     * Blank strings, including whitespace-only ones, hide the footer instead of showing an empty
     * image.
     */
    fun showFooterImage(image: String) {
        if (image.isBlank()) view.hideFooter() else view.showFooter(image)
    }

    /**
     * Cancels in-flight requests so their results are not rendered after the view is unbound.
     */
    fun unBindView() = disposable.clear()

    fun updateReview(code: String, page: Int, sizePage: Int, reviewType: ReviewsType) {
        // MoreItemLoading marks pagination rather than the first load; the caller supplies the
        // page, for example 2 for the second page.
        view.render(ViewState.MoreItemLoading)
        verifyReviewsType(code, sizePage, reviewType, page)
    }
}
