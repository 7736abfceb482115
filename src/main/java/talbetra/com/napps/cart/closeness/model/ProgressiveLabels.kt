/*
 * Pairs two ComboCloseness entries, and either one may be null.
 */
package talbetra.com.napps.cart.closeness.model

import androidx.annotation.Keep

import talbetra.com.napps.model.cart.ComboCloseness

@Keep
data class ProgressiveLabels(
    val firstBenefitNotMatcher: ComboCloseness?,
    val lastWithMatcher: ComboCloseness?
)
