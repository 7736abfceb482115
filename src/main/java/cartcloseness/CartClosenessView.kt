package cartcloseness

import talbetra.com.napps.cart.closeness.model.CartCloseness
import talbetra.com.napps.cart.closeness.model.TordeRelDiscountCloseness

/**
 * The cart's closeness module as its presenter sees it: a header with the number of promotions and
 * a toggle, and the list of promotion cards under it.
 */
interface CartClosenessView {

    fun hideModule()

    fun showModule()

    fun showCloseness(closenessList: List<CartCloseness>)

    fun showTordeRelDiscounts(tordeRelDiscounts: List<TordeRelDiscountCloseness>)

    fun showBenefitSuccess(benefitSuccesses: List<CartCloseness>)

    fun clearViews()

    fun setItemCount(count: Int)

    fun expand()

    fun collapse()
}
