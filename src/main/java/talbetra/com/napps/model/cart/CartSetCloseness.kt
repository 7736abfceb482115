/*
 * Nullable closeness amounts in cents and match state, with no defaults, so callers must pass all
 * six.
 */
package talbetra.com.napps.model.cart

import androidx.annotation.Keep

@Keep
data class CartSetCloseness(
    val benefitPercent: Int?,
    val benefitPriceInCents: Int?,
    val matched: Boolean?,
    val missingIndex: Float?,
    val missingPriceInCents: Int?,
    val targetPriceInCents: Int?
)
