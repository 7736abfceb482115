package sellerpage

import br.com.talbetra.sellerpage.domain.model.Histogram

/**
 * Verify and return the percentage of votes for a
 * specific star
 */
fun List<Histogram>.percentOfVotesForStar(starNumber: Float): Int {
    // Uses the first entry whose star matches exactly; returns 0 when none matches.
    return filter { it.starNumber == starNumber }.takeIf { it.isNotEmpty() }
        ?.let { it[0]?.percentOfVotes } ?: 0
}
