/*
 * One rating histogram entry pairing a star level with its vote count and vote percentage.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The percentage is an Int, so it holds whole numbers only.
 */
@Keep
data class HistogramDomain(
    val numberOfVotes: Int = 0,
    val percentOfVotes: Int = 0,
    val starNumber: Int = 0
) : Serializable
