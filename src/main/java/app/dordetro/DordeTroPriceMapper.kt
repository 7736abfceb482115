/*
 * Turns a DordeTroPrice into a DiscountState.Success for the combined purchase. The item count is
 * the number of attributes in the list.
 */
package app.dordetro

import com.shoestock.R
import talbetra.com.napps.pdp.dordetro.presentation.domain.model.DordeTroPrice
import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel
import productlist.dordetro.DiscountState

class DordeTroPriceMapper(private val viewModel: DordeTroPresenter,
                             private val attributes: List<AttributesViewModel>
) : (DordeTroPrice) -> DiscountState {

    override fun invoke(price: DordeTroPrice): DiscountState {
        return DiscountState.Success(price.totalPrice,
                attributes.size, price.discountValue, price.totalDiscountValue,
                when (price.discountValue > 0) {
                    true -> R.string.buy_together_label_discount
                    else -> R.string.buy_together_label_all
                })
    }

}
