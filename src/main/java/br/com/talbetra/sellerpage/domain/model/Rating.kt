/*
 * Holds a rating summary of review count, stars, average and a qualified-stamp flag.
 */
package br.com.talbetra.sellerpage.domain.model

import androidx.annotation.Keep

@Keep
data class Rating(val numberOfReviews: Int = 0,
                  val stars: Float = 0F,
                  val average: Float = 0F,
                  val qualifiedStamp: Boolean = false)
