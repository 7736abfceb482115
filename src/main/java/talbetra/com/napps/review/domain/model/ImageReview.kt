/*
 * Image entry of a review, pairing a type string with an image URL; @Keep stops shrinking from
 * removing it.
 */
package talbetra.com.napps.review.domain.model

import androidx.annotation.Keep

@Keep
data class ImageReview(
    val type: String,
    val urlImage: String
)
