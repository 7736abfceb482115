/*
 * Nullable-field record of a combo's closeness values; @Keep protects it from shrinker renaming or
 * removal.
 */
package talbetra.com.napps.model.cart

import androidx.annotation.Keep

@Keep
data class ComboCloseness(
    val missingQuantity: Int?,
    val comboQuantity: Int?,
    val benefitPriceInCents: Int?,
    val benefitPercent: Int?,
    val matched: Boolean?,
    val targetPriceInCents: Int?,
    val missingIndex: Float?
)
