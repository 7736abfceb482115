/*
 * Carries one review as an immutable value. Every field has a default, so a review can be built
 * from partial data, and it is Serializable.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable
import talbetra.com.napps.network.api.model.response.review.ReviewSource

/**
 * The generated equals compares pros and cons by reference, not by content, and pros, cons, photos
 * and source may be null.
 */
@Keep
data class ReviewDomain(
    val reviewId: String = "",
    val rating: Float = 0f,
    val headline: String = "",
    val comments: String = "",
    val location: String = "",
    val name: String = "",
    val userRecommendsval: Boolean = false,
    val email: String = "",
    val sharedReviewId: String = "",
    val userRecommendsLabel: String = "",
    val createdAt: String = "",
    val pros: Array<String>? = emptyArray(),
    val cons: Array<String>? = emptyArray(),
    val photos: List<String>? = emptyList(),
    val source: ReviewSource? = null,
    val sourceName: String = ""
) : Serializable
