/*
 * Describes a product for display along with its attribute options, and attributeTitle holds a
 * string resource id that defaults to the size-selection prompt.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view.model

import androidx.annotation.Keep
import com.shoestock.R

@Keep
data class ProductDordeTroViewModel(
    val image: String,
    val ratting: Float,
    val code: String,
    val name: String,
    val priceFull: Int,
    val priceDiscount: Int,
    val selecteble: Boolean = false,
    val isMainProduct: Boolean = false,
    val attributes: List<AttributesViewModel> = mutableListOf(),
    val attributeTitle: Int = R.string.attribute_select_size
)
