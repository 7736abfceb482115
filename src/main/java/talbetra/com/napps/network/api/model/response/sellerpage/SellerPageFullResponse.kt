/*
 * Pairs a seller's page data with its reviews detail in one object, and either part may be null.
 */
package talbetra.com.napps.network.api.model.response.sellerpage

import androidx.annotation.Keep
import talbetra.com.napps.network.api.model.response.review.ReviewsDetail

@Keep
data class SellerPageFullResponse(
    val seller: SellerPageResponse?,
    val reviews: ReviewsDetail?
)
