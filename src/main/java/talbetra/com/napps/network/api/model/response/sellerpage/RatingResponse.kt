/*
 * Carries a seller's rating figures: review count, stars, average and a qualified-stamp flag, each
 * nullable.
 */
package talbetra.com.napps.network.api.model.response.sellerpage

import androidx.annotation.Keep

@Keep
data class RatingResponse(
    val numberOfReviews: Int?,
    val stars: Float?,
    val average: Float?,
    val qualifiedStamp: Boolean?
)
