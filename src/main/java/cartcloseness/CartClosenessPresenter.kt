package cartcloseness

import talbetra.com.napps.cart.closeness.model.CartCloseness
import talbetra.com.napps.cart.closeness.model.TordeRelDiscountCloseness

/**
 * Keeps the cart's promotions and whether their list is open. The header counts them; the cards are
 * shown only while the list is open: the promotions already reached first (a reached quantity
 * discount with its quantities), then those still open.
 */
class CartClosenessPresenter(private val view: CartClosenessView) {

    private var closenessList: List<CartCloseness> = emptyList()
    private var expanded = false

    fun setClosenessList(closenessList: List<CartCloseness>) {
        this.closenessList = closenessList
        if (closenessList.isEmpty()) {
            view.clearViews()
            view.hideModule()
            return
        }
        view.showModule()
        view.setItemCount(closenessList.size)
        showList()
    }

    fun onToggleClicked() {
        expanded = !expanded
        if (expanded) view.expand() else view.collapse()
        showList()
    }

    private fun showList() {
        view.clearViews()
        if (!expanded) return

        val (matched, open) = closenessList.partition { it.matched }
        view.showBenefitSuccess(matched.filter { it !is TordeRelDiscountCloseness })
        view.showTordeRelDiscounts(matched.filterIsInstance<TordeRelDiscountCloseness>())
        view.showCloseness(open)
    }
}
