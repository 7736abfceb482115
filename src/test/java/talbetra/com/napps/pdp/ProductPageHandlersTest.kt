package talbetra.com.napps.pdp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.pdp.listeners.CharacteristicsBottomSheet
import br.com.talbetra.questionsanswers.MainTags
import br.com.talbetra.skucoupon.SkuCouponCheckView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.buybox.BuyBoxActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.personalization.PersonalizationEditActivity_
import talbetra.com.napps.pdp.sizechart.SizeChartActivity_
import talbetra.com.napps.simulateInstallment.SimulateInstallmentsActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.webview.WebViewActivity_
import java.util.concurrent.TimeUnit

/**
 * The handlers the product page hands to its modules, each reached by tapping the module of a page
 * opened for the back end's product: size chart, other offers, coupon rules, the questions' free
 * shipping tag, installments, and the buy modal's personalization button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductPageHandlersTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    /** The size chart opens only when its module is tapped, not on the page's load. */
    @Test
    fun sizeChartOpensOnTheModulesTapOnly() {
        val page = loadedPage()
        assertNull(shadowOf(page).nextStartedActivity)
        page.binding.sizeChartModule.performClick()
        assertEquals(SizeChartActivity_::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
        assertEquals(app.getString(R.string.activity_title_size_chart), page.binding.sizeChartModule.label.text.toString())
    }

    /** With the buy box on, its "see more" opens the other offers for the page's sku. */
    @Test
    fun seeMoreOffersOpensTheBuyBoxForTheSku() {
        turnOnToggles("buyBox", "buyBoxIsForTalbetraSeller")
        val page = loadedPage()
        page.binding.buyBoxModule.findViewById<View>(R.id.buy_box_more_button).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(BuyBoxActivity_::class.java.name, opened?.component?.className)
        assertEquals("ABC-1234-01", (opened.getSerializableExtra("mSku") as SkuDomain).sku)
    }

    /** The coupon's "learn more" opens the sku coupon rules page. */
    @Test
    fun couponLearnMoreOpensTheCouponRules() {
        val page = loadedPage()
        SkuCouponCheckView.onLearnMoreClicked(page.binding.skuCouponCheckView, null)
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity_::class.java.name, opened?.component?.className)
        assertEquals(app.getString(R.string.sku_regulations_url), opened.getStringExtra("mUrl"))
    }

    /** The questions block's free shipping tag opens the store's regulations. */
    @Test
    fun freeShippingTagOpensTheRegulations() {
        turnOnToggles("pdpQuestionsAnswers")
        val page = loadedPage()
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS) // the tags drop taps within 600 ms of the clock's start
        viewWithText(page.binding.questionsAnswersModuleView, MainTags.TAG_FREE_SHIPPING)!!.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity_::class.java.name, opened?.component?.className)
        assertEquals(app.getString(R.string.regulations_url), opened.getStringExtra("mUrl"))
    }

    /** The installments preview's label reads as a link and opens the simulation for the sku's price and seller. */
    @Test
    fun seeInstallmentsOpensTheSimulationForThePrice() {
        turnOnToggles("previewInstallments")
        val page = loadedPage()
        val label = page.binding.previewInstallmentModule.findViewById<TextView>(R.id.see_installment_label)
        assertEquals(app.getString(R.string.simulate_installments_activity_title), label.text.toString())
        label.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(SimulateInstallmentsActivity_::class.java.name, opened?.component?.className)
        assertEquals(19990, opened.getIntExtra("mValueInCents", 0))
        assertEquals("0", opened.getStringExtra("sellerId"))
    }

    /** The buy modal of a product without personalization shows no personalization button. */
    @Test
    fun buyModalHidesThePersonalizationButton() {
        val page = loadedPage()
        page.binding.buyButtonModule.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(page.attributeModal!!.isOpen)
        assertEquals(View.GONE, page.attributeModal!!.findViewById<View>(R.id.edit_button_destination_layout).visibility)
    }

    /** A product with a shirt name personalization shows its block, whose edit button opens the editor for the product. */
    @Test
    fun personalizationEditOpensTheEditorForTheProduct() {
        turnOnToggles("personalization")
        val page = loadedPage(PRODUCT_REPLY.replaceFirst("\"available\":true,", "\"available\":true,\"personalizations\":[{\"sku\":\"ABC-1234-01-N\"," +
            "\"type\":\"NOME_CAMISA\",\"label\":\"Nome\",\"enabled\":true,\"prices\":[{\"sellerId\":\"0\",\"priceInCents\":1500}]}],"))
        val widget = page.binding.personalizationViewModule
        assertEquals(View.VISIBLE, widget.visibility)
        widget.findViewById<View>(R.id.button_personalization_edit).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(PersonalizationEditActivity_::class.java.name, opened?.component?.className)
        assertEquals("Tênis de Corrida Leve", opened.getStringExtra("NAME_PRODUCT_EXTRA_VALUES"))
    }

    /** The characteristics' "see description" opens the sheet with the sku's long description and every attribute. */
    @Test
    fun seeDescriptionOpensTheCharacteristicsSheet() {
        val page = loadedPage(PRODUCT_REPLY.replaceFirst("\"available\":true,", "\"available\":true,\"templateAttributes\":[{\"name\":\"Material\",\"value\":\"Couro\"}],")
            .replace("\"weightInGrams\":300,", "\"weightInGrams\":300,\"longDescription\":\"Leve e macio\","))
        val container = page.binding.characteristicsContainer
        assertEquals(app.getString(R.string.product_see_description), (container.getChildAt(0) as TextView).text.toString())
        container.performClick()
        ShadowLooper.idleMainLooper()
        val sheet = page.supportFragmentManager.fragments.filterIsInstance<CharacteristicsBottomSheet>().single()
        assertEquals("Leve e macio", sheet.title)
        assertEquals(2, sheet.items.size) // Material and the sku's reference row
    }

    private fun loadedPage(reply: String = PRODUCT_REPLY): ProductDetailActivity {
        RestClient_.getInstance_(app).init(backEnd.start("/ts/pdp" to reply).baseUrl())
        val page = openProductPage("ABC-1234-01")
        backEnd.waitFor { page.sku != null }
        return page
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
