/*
 * Groups combo and cart-set closeness lists; either list may be null.
 */
package talbetra.com.napps.model.cart

import androidx.annotation.Keep

@Keep
data class ProgressiveCloseness(
    val comboCloseness: List<ComboCloseness>?,
    val cartSetCloseness: List<CartSetCloseness>?
)
