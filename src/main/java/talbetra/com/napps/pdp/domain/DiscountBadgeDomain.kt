/*
 * Holds badge text and background colors as strings plus a discount percentage and cents.
 */
package talbetra.com.napps.pdp.domain

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Percentage and cents are var, so they can change after construction while the colors stay fixed.
 */
@Keep
data class DiscountBadgeDomain(
    val textColor: String = "",
    val badgeColor: String = "",
    var percentage: Int = 0,
    var cents: Int = 0
): Serializable
