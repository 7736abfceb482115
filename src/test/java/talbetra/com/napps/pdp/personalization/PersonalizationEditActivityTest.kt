/*
 * Drives the personalization editor the way the product page launches it, under Robolectric with
 * the app's test application. The helper builds a real product detail activity and hands
 * PersonalizationLauncher an edit payload. The payload carries one name personalization, limited
 * to 12 characters, and a single price. The helper then reads back the intent the page started and
 * builds the editor from exactly that intent. Both tests start from that helper, so the editor
 * gets the same product, seller and personalization data each time.
 */
package talbetra.com.napps.pdp.personalization

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import br.com.talbetra.uicomponents.R as UiR
import app.pdp.listeners.PersonalizationLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.pdp.ProductCharacteristicDomain
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.domain.ImagesDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ReviewsDetailDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.texts

/**
 * The personalization screen as the product page opens it for a product with a name personalization:
 * the screen opens and its header shows the product's name; a typed name is the screen's result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class PersonalizationEditActivityTest {

    /**
     * The price defaults to an equal sale and list value of 19990, and neither test passes
     * another, so the sku carries that one price.
     */
    private fun openFromProductPage(price: PriceDomain = PriceDomain(19990, 19990)): PersonalizationEditActivity_ {
        val app = RuntimeEnvironment.getApplication()
        val pdp = Robolectric.buildActivity(ProductDetailActivity::class.java,
            Intent(app, ProductDetailActivity::class.java).putExtra("mProductCode", "CAM-1")).setup().get()
        // The personalization's key, NOME_CAMISA, is also the extra under which the editor's
        // result carries the typed text, as the second test checks.
        val name = ProductPersonalizationDomain("CAM-1-P", "NOME_CAMISA", "Nome", characteristics = ProductCharacteristicDomain(maxChars = "12"))
        // The "7" here is the seller id that the result's chosen personalization reports as
        // sellerIdSelected.
        val domain = PersonalizationDomain(true, "p", setOf(name), "Loja", "7", enable = true)
        val sku = SkuDomain("CAM-1-01", "Camisa Oficial", prices = listOf(price))
        PersonalizationLauncher(pdp).launchPersonalization(
            PersonalizationEditData(sku, ReviewsDetailDomain(), "Camisa Oficial", "M", listOf(name), ImagesDomain(),
                HashMap(), emptyList(), domain), null)
        // nextStartedActivity removes the intent it returns, so a second read would not see it;
        // the assertion fails early if the launcher opened some other screen.
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(PersonalizationEditActivity_::class.java.name, opened.component?.className)
        // Building from the captured intent gives the editor the same extras the page put into it.
        return Robolectric.buildActivity(PersonalizationEditActivity_::class.java, opened).setup().get()
    }

    @Test
    fun productPageOpensThePersonalizationScreenWithTheProductName() {
        val screen = openFromProductPage()
        // Work posted to the main looper is drained so header text set after setup is in the view
        // tree before it is read.
        ShadowLooper.idleMainLooper()
        // texts walks the whole decor view, so the product name counts wherever the header places
        // it.
        val shown = texts(screen.window.decorView)
        println("texts: $shown")
        assertTrue("name in $shown", shown.contains("Camisa Oficial"))
    }

    /** Buy stays off until a name is typed; buying then hands the name, with the seller, back as RESULT_OK. */
    @Test
    fun aTypedNameEnablesBuyWhichReturnsTheName() {
        val screen = openFromProductPage()
        val buy = screen.buyButtonBinding.buyButton
        assertFalse(buy.isEnabled)
        // Text watchers run synchronously inside setText, so the button can be checked right after
        // typing without idling the looper.
        screen.personalizationComponent.inputView.findViewById<EditText>(UiR.id.personalization_edit_text_name).setText("ANA")
        assertTrue(buy.isEnabled)

        buy.performClick()
        // The shadow keeps what setResult stored, so the result is still readable after the click
        // has finished the activity.
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("ANA", result.getStringExtra("NOME_CAMISA"))
        @Suppress("UNCHECKED_CAST")
        val chosen = result.getSerializableExtra("PERSONALIZATION") as List<ProductPersonalizationDomain>
        // Mapping to triples checks that exactly one personalization was chosen, with the typed
        // text and the seller id "7" set by the helper.
        assertEquals(listOf(Triple("CAM-1-P", "ANA", "7")), chosen.map { Triple(it.sku, it.value, it.sellerIdSelected) })
        assertTrue(screen.isFinishing)
    }
}
