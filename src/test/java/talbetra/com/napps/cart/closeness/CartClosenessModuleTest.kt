/*
 * Checks how CartClosenessModule shows the cart's promotions. The module is built straight from
 * the application context with no attribute set. The first test binds three closeness models of
 * different kinds. The header and the item count show at once, but the cards are only created when
 * the toggle opens the list, one card per model and in the models' order, and they are removed
 * when the toggle closes it. The second test checks that a quantity discount card shows its
 * eligible count and its allowed count.
 */
package talbetra.com.napps.cart.closeness

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import closenessviews.BenefitSuccessView
import closenessviews.ComboCartClosenessView
import closenessviews.ProgressiveCartClosenessView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.cart.closeness.cards.progress.ProgressiveStepsView
import talbetra.com.napps.cart.closeness.model.ComboCartCloseness
import talbetra.com.napps.cart.closeness.model.NominalCartCloseness
import talbetra.com.napps.cart.closeness.model.ProgressiveTarget
import talbetra.com.napps.cart.closeness.model.ProgressiveValueCartCloseness.ProgressiveNominalCartCloseness
import talbetra.com.napps.cart.closeness.model.TordeRelDiscountCloseness
import talbetra.com.napps.splash.AppStartTest

/**
 * The cart's closeness module with its presenters from the app's own Koin start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CartClosenessModuleTest {

    /**
     * JUnit makes a new test object for each test, so each test gets a fresh module with an empty
     * list.
     */
    private val module = CartClosenessModule(RuntimeEnvironment.getApplication(), null)

    @Test
    fun theToggleOpensTheCardsOfTheCartsPromotions() {
        // The three models are one nominal, one combo and one progressive with two targets, so the
        // header count checked below is "3".
        module.bindClosenessList(
            listOf(
                NominalCartCloseness("Frete", "", "", "", 10000, 0, 0f, "/frete", true),
                ComboCartCloseness("Leve 3", "Falta 1", "", "Ver produtos", 3, 1, "/combo", false),
                ProgressiveNominalCartCloseness(
                    title = "Progressivo",
                    targets = listOf(ProgressiveTarget(100, "R$ 10", true, "R$ 100"), ProgressiveTarget(50, "R$ 25", false, "R$ 200"))
                )
            )
        )
        val list = module.findViewById<ViewGroup>(R.id.billboard_list)
        assertEquals(View.VISIBLE, module.findViewById<View>(R.id.cart_closeness_header).visibility)
        assertEquals("3", module.findViewById<TextView>(R.id.item_count).text.toString())
        // The list is still collapsed here: the header is visible, but no card views exist yet.
        assertEquals(0, list.childCount)

        // The first tap expands the list and builds one card for each bound model.
        module.findViewById<View>(R.id.toggle_container).performClick()

        assertEquals(3, list.childCount)
        assertTrue(list.getChildAt(0) is BenefitSuccessView)
        assertTrue(list.getChildAt(1) is ComboCartClosenessView)
        val steps = list.getChildAt(2).findViewById<ProgressiveStepsView>(R.id.closeness_progressive_steps)
        assertTrue(list.getChildAt(2) is ProgressiveCartClosenessView)
        // A bar and a step for each target.
        assertEquals(4, steps.childCount)

        // A second tap collapses the list again and removes every card, not just hides it.
        module.findViewById<View>(R.id.toggle_container).performClick()

        assertEquals(0, list.childCount)
    }

    @Test
    fun aQuantityDiscountCountsItsEligibleItemsAgainstTheAllowed() {
        // The last two arguments, 2 and 3, come back below as the eligible and allowed counters.
        // The card is read straight from the list, with no toggle tap.
        module.showTordeRelDiscounts(listOf(TordeRelDiscountCloseness("Leve 3", "", "Ganhou", "Ver", "", "/lst", true, 2, 3)))

        val card = module.findViewById<ViewGroup>(R.id.billboard_list).getChildAt(0)
        // The counter ids belong to the uicomponents module's R, not the app's.
        assertEquals("2", card.findViewById<TextView>(br.com.talbetra.uicomponents.R.id.counter_eligible_quantity).text.toString())
        assertEquals("3", card.findViewById<TextView>(br.com.talbetra.uicomponents.R.id.counter_allowed_quantity).text.toString())
    }
}
