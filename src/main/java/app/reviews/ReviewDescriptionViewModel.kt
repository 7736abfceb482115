/*
 * One review's display data: reviewer name, rating, comment, image list and creation time, plus
 * nullable id, recommendation and source fields, serializable.
 */
package app.reviews

import talbetra.com.napps.network.api.model.response.review.ReviewSource
import java.io.Serializable

data class ReviewDescriptionViewModel(
    val reviewId: String?,
    val recommend: Boolean?,
    val name: String,
    val rating: Float,
    val comment: String,
    val images: List<String>,
    val createdAt: String,
    val source: ReviewSource?,
    val sourceName: String?,
) : Serializable
