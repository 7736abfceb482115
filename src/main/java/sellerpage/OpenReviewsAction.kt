/*
 * Opens a seller's reviews: first it asks the seller presenter whether analytics may be sent for a
 * click on this page and, when allowed, calls view.onFollowed, then it starts ReviewsActivity for
 * this seller.
 */
package sellerpage

import br.com.talbetra.analytics.domain.AnalyticsEvent
import br.com.talbetra.analytics.domain.AnalyticsNamePage
import br.com.talbetra.sellerpage.domain.model.SellerPage
import android.content.Intent
import br.com.talbetra.reviews.views.ReviewsType
import talbetra.com.napps.review.presentation.ReviewsActivity
import talbetra.com.napps.sellerpage.SellerPageActivity

class OpenReviewsAction(private val activity: SellerPageActivity, private val page: SellerPage) : () -> Unit {
    override fun invoke() {
        activity.sellerPresenter.apply {
            if (isCanSendDataAnalytics.execute(
                    page.name,
                    AnalyticsEvent.CLICK,
                    AnalyticsNamePage.SELLER_PAGE
                )
            ) {
                view.onFollowed()
            }
        }

        Intent(activity, ReviewsActivity::class.java).apply {
            // The seller id travels as a string under the key CODE_PRODUCT_EXTRA, with REVIEW_TYPE
            // set to SELLER.
            putExtra("CODE_PRODUCT_EXTRA", activity.sellerId.toString())
            putExtra("REVIEW_TYPE", ReviewsType.SELLER)
            activity.startActivity(this)
        }
    }
}
