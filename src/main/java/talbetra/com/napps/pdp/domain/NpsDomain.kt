/*
 * Serializable record of whether the purchase is recommended, defaulting to false.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class NpsDomain(
    val recommendedBuy: Boolean = false
) : Serializable
