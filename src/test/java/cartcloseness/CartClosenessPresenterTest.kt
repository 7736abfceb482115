/*
 * Drives CartClosenessPresenter with a view fake that logs each call, using three benefits: a
 * combo, a nominal one flagged true, and a quantity discount. The tests check when the module
 * shows and in what order the cards are drawn.
 */
package cartcloseness

import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.cart.closeness.model.CartCloseness
import talbetra.com.napps.cart.closeness.model.ComboCartCloseness
import talbetra.com.napps.cart.closeness.model.NominalCartCloseness
import talbetra.com.napps.cart.closeness.model.TordeRelDiscountCloseness

class CartClosenessPresenterTest {

    private class FakeView : CartClosenessView {
        val calls = mutableListOf<String>()
        override fun hideModule() { calls += "hide" }
        override fun showModule() { calls += "show" }
        /**
         * Logs titles only, so a test can see which list each benefit landed in.
         */
        override fun showCloseness(closenessList: List<CartCloseness>) { calls += "open ${closenessList.map { it.benefitTitle }}" }
        override fun showTordeRelDiscounts(tordeRelDiscounts: List<TordeRelDiscountCloseness>) { calls += "quantity ${tordeRelDiscounts.map { it.title }}" }
        override fun showBenefitSuccess(benefitSuccesses: List<CartCloseness>) { calls += "reached ${benefitSuccesses.map { it.benefitTitle }}" }
        override fun clearViews() { calls += "clear" }
        override fun setItemCount(count: Int) { calls += "count $count" }
        override fun expand() { calls += "expand" }
        override fun collapse() { calls += "collapse" }
    }

    private val view = FakeView()
    private val presenter = CartClosenessPresenter(view)

    private val combo = ComboCartCloseness("Combo", "", "", "", 3, 1, "/combo", false)
    private val nominal = NominalCartCloseness("Nominal", "", "", "", 10000, 0, 0f, "/nominal", true)
    private val quantity = TordeRelDiscountCloseness("Quantity", "", "", "", "", "/quantity", true, 2, 3)

    @Test
    fun anEmptyCartHidesTheModule() {
        presenter.setClosenessList(emptyList())

        assertEquals(listOf("clear", "hide"), view.calls)
    }

    @Test
    fun theCardsShowOnlyWhileTheListIsOpenReachedOnesFirst() {
        presenter.setClosenessList(listOf(combo, nominal, quantity))
        // Setting the list shows the module and the count but only clears the cards; nothing is
        // drawn until the list is expanded.
        assertEquals(listOf("show", "count 3", "clear"), view.calls)
        view.calls.clear()

        presenter.onToggleClicked()
        // On expanding, the cards are drawn after a clear: reached benefits first, then quantity
        // discounts, then open benefits.
        assertEquals(listOf("expand", "clear", "reached [Nominal]", "quantity [Quantity]", "open [Combo]"), view.calls)
        view.calls.clear()

        presenter.onToggleClicked()
        // Collapsing clears the cards again but leaves the module shown.
        assertEquals(listOf("collapse", "clear"), view.calls)
    }
}
