/*
 * Carries a total price, two discount values and the number of selected items.
 */
package talbetra.com.napps.pdp.dordetro.presentation.domain.model

import androidx.annotation.Keep

@Keep
data class DordeTroPrice(
    val totalPrice: Int,
    val discountValue: Int,
    val totalDiscountValue: Int,
    val quantityItemSelected: Int
)
