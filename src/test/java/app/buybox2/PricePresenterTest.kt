/*
 * Runs PricePresenter.loadPrices against a recording fake view. It checks both which prices reach
 * the view and the order of view calls, for a limited list, an unlimited list and a module
 * switched off.
 */
package app.buybox2

import app.usecase.ShowModuleInput
import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain

class PricePresenterTest {

    /**
     * The default limit of 2 against the three prices below means the limited case shows two
     * prices and still needs the more button.
     */
    private class FakeView(private val minNumberShow: Int = 2) : BuyBoxView {
        /**
         * Call names are recorded in order so the tests can assert sequence, not only presence.
         */
        val calls = mutableListOf<String>()
        var shown: List<PriceDomain>? = null

        override fun getMinNumberShow() = minNumberShow
        override fun hideMoreButton() { calls += "hideMoreButton" }
        override fun hideSection() { calls += "hideSection" }
        override fun showMoreButton() { calls += "showMoreButton" }
        override fun showPrices(list: List<PriceDomain>) { calls += "showPrices"; shown = list }
    }

    private val prices = listOf(PriceDomain(saleInCents = 100), PriceDomain(saleInCents = 200), PriceDomain(saleInCents = 300))
    private val sku = SkuDomain(prices = prices)
    /**
     * Each test gets a fresh view, because JUnit creates a new instance of the class for every
     * test method.
     */
    private val view = FakeView()

    @Test
    fun aLimitedListShowsTheFirstPricesAndTheMoreButton() {
        PricePresenter(view, ShowModuleInput(true)).loadPrices(sku, true)

        assertEquals(prices.take(2), view.shown)
        assertEquals(listOf("showPrices", "showMoreButton"), view.calls)
    }

    @Test
    fun withoutTheLimitEveryPriceIsShown() {
        PricePresenter(view, ShowModuleInput(true)).loadPrices(sku, false)

        assertEquals(prices, view.shown)
        assertEquals(listOf("hideMoreButton", "showPrices"), view.calls)
    }

    @Test
    fun withTheModuleOffTheSectionHides() {
        PricePresenter(view, ShowModuleInput(false)).loadPrices(sku, true)

        // Only hideSection is expected, so with the module off no prices reach the view at all.
        assertEquals(listOf("hideSection"), view.calls)
    }
}
