/*
 * Maps network histogram entries to ReviewHistogram, passing each numeric field through orZero.
 */
package br.com.talbetra.reviews

import br.com.talbetra.core.orZero
import talbetra.com.napps.network.api.model.response.review.Histogram

internal fun Histogram.toDomain() = ReviewHistogram(
    numberOfVotes = this.numberOfVotes.orZero(),
    percentOfVotes = this.percentOfVotes.orZero(),
    starNumber = this.starNumber.orZero(),
)

internal fun List<Histogram>?.toDomain(): List<ReviewHistogram> {
    // A null list maps to an empty list instead of failing.
    if (this == null) {
        return emptyList();
    }

    return this.map { it.toDomain() }
}
