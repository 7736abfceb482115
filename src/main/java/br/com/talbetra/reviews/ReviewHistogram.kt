/*
 * Serializable vote count and vote percentage for one star level.
 */
package br.com.talbetra.reviews

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ReviewHistogram(
    val numberOfVotes: Int,
    val percentOfVotes: Int,
    val starNumber: Int,
): Serializable
