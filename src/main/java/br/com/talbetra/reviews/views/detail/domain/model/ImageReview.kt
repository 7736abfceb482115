/*
 * Holds one size variant of a review photo: its type label and URL.
 */
package br.com.talbetra.reviews.views.detail.domain.model

import androidx.annotation.Keep

@Keep
data class ImageReview(
    val type: String,
    val urlImage: String
)
