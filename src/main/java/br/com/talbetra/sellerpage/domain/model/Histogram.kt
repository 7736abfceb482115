/*
 * Holds one histogram bar: vote count, vote percent and star number.
 */
package br.com.talbetra.sellerpage.domain.model

import androidx.annotation.Keep

@Keep
data class Histogram(var numberOfVotes: Int = 0,
                     val percentOfVotes: Int = 0,
                     val starNumber: Float = 0F)
