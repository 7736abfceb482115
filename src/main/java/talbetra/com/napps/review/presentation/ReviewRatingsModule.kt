/*
 * Shows the rating summary and attribute ratings for a product or a seller inside a
 * ConstraintLayout. Each setter fills the same binding: setReviewsDetail fills the product rating
 * and the attribute module, and showSellerSummary fills the seller rating.
 */
package talbetra.com.napps.review.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.talbetra.reviews.RatingSummaryView
import app.review.mapper.ReviewAttributesInflater
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import app.reviews.ReviewViewModel

/**
 * Hosts the rating summary and attribute ratings from TelneToBinding. The binding root is
 * added once in init.
 */
class ReviewRatingsModule(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {
    /**
     * The lazy binding is created without synchronization, and its first access is in init, so
     * every later call reuses that one instance.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ReviewAttributesInflater(this)()
    }

    init {
        addView(binding.root)
    }

    fun setReviewsDetail(data: ReviewsDetailDomain) {
        binding.run {
            ratingSummary.review().addRating(data.rating.average, data.numberOfReviews)
            telneToModule.visibilityMode = 1
            telneToModule.setupAttributesReview(data)
            telneToModule.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the filled summary view so a caller can keep configuring it.
     */
    fun showSellerSummary(data: ReviewViewModel): RatingSummaryView {
        return binding.ratingSummary.reviewSeller()
            .addRating(data.rating, data.quantity)
    }
}
