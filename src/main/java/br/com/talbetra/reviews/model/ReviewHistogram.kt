/*
 * Maps network histogram entries to serializable ReviewHistogram domain values, passing each of
 * the three counts through orZero so the domain fields are plain non-null Ints.
 */
package br.com.talbetra.reviews.model

import androidx.annotation.Keep
import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.response.review.Histogram
import java.io.Serializable

@Keep
data class ReviewHistogram(
    val numberOfVotes: Int,
    val percentOfVotes: Int,
    val starNumber: Int
) : Serializable


fun Histogram.toDomain(): ReviewHistogram {
    return ReviewHistogram(
        numberOfVotes = this.numberOfVotes.orZero(),
        percentOfVotes = this.percentOfVotes.orZero(),
        starNumber = this.starNumber.orZero()
    )
}

/**
 * A null input list gives an empty list, never null.
 */
fun List<Histogram>?.toDomain(): List<ReviewHistogram> {
    return this?.map { it.toDomain() } ?: emptyList()
}
