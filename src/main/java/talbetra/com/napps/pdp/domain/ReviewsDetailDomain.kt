/*
 * Groups a SKU's review data (counts, rating, histogram, best and worst reviews, surveys and NPS)
 * into one Serializable value.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Defaults allow empty construction; reviews and productQuality are var, so they can change after
 * creation.
 */
@Keep
data class ReviewsDetailDomain(
    val sku: String = "",
    val numberOfReviews: Int = 0,
    val percentRecommended: Int = 0,
    val rating: RatingDomain = RatingDomain(),
    val histogram: List<HistogramDomain> = emptyList(),
    val bestUsefulReview: ReviewDomain = ReviewDomain(),
    val worstUsefulReview: ReviewDomain = ReviewDomain(),
    var reviews: List<ReviewDomain> = emptyList(),
    val surveys: List<SurveyDomain> = emptyList(),
    val nps: NpsDomain = NpsDomain(),
    var productQuality: Boolean = false
) : Serializable
