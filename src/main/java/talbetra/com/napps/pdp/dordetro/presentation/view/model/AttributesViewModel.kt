/*
 * One selectable attribute option with its prices and seller, where selected is the only mutable
 * field.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view.model

import androidx.annotation.Keep

@Keep
data class AttributesViewModel(
    val label: String = "",
    val code: String = "",
    var selected: Boolean = false,
    val priceFull: Int = 0,
    val priceDiscount: Int = 0,
    val seller: Int = 0,
    val name: String = ""
)
