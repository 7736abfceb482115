/*
 * Opens each screen reachable from the product page, either from a loaded page through a page-side
 * action (image tap, PersonalizationLauncher, OpenTableSizeAction, the deeplink helpers) or by
 * building the screen from the builder or intent its opener uses, then checks the started intent
 * and the screen's content. serve points only RestClient at the rule's back end; tests that need
 * no replies point RestClient at a fixed local URL where no server is started. Started activities
 * are read from Robolectric's shadow of the page, and results are fed back with receiveResult to
 * test how the page handles them. waitFor and requested are thin passes to the rule.
 */
package talbetra.com.napps.pdp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.deeplink2.openProductDetail
import app.deeplink2.openSellerPage
import app.pdp.listeners.OpenTableSizeAction
import app.pdp.listeners.PersonalizationLauncher
import app.personalization.PersonalizationFragment
import app.util.formatPrice
import app.webview2.WebViewMessageBus
import br.com.talbetra.questionsanswers.model.QuestionsDetailDomain
import br.com.talbetra.questionsanswers.model.QuestionsDomain
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.virtualdressingroom.VirtualDressingRoomActivity
import com.example.feature_webview.model.WebViewMessageRequest
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.buybox.BuyBoxActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.pdp.ProductPersonalizationDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.multimedia.presentation.ProductImageFragment
import talbetra.com.napps.pdp.multimedia.presentation.ZoomActivity_
import talbetra.com.napps.pdp.sizechart.SizeChartActivity_
import talbetra.com.napps.pdp.sizechart.SizeChartModel
import talbetra.com.napps.personalizations.Personalization3PActivity
import talbetra.com.napps.personalizations.usecase.model.PersonalizationDomain
import talbetra.com.napps.questionsanswers.QuestionsListingActivity
import talbetra.com.napps.simulateInstallment.SimulateInstallmentsActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.texts
import talbetra.com.napps.buybox.rows
import java.time.Duration

/**
 * The screens the product page opens (zoom, size chart, 3P personalization, questions, virtual
 * dressing room, other offers, installments), each opened as its opener does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * A getter, so each read gives the rule's current record of requested paths and queries.
     */
    private val requested get() = backEnd.requested

    /** Tapping the page's image opens the zoom, one page a zoom image; its close button closes it. */
    @Test
    fun imageTapOpensTheZoomWithTheZoomImagesAndItsCloseButtonClosesIt() {
        serve("/ts/pdp" to PRODUCT_REPLY)
        val pdp = openProductPage("ABC-1234-01")
        // The image fragment builds its view asynchronously, so the tap waits for a fragment with
        // a view.
        waitFor { pdp.supportFragmentManager.fragments.any { it is ProductImageFragment && it.view != null } }
        pdp.supportFragmentManager.fragments.first { it is ProductImageFragment }.requireView().findViewById<View>(R.id.image).performClick()
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(ZoomActivity_::class.java.name, opened.component?.className)
        // The zoom extra carries the zoom image paths of the served product, here the single one.
        assertEquals(arrayListOf("/produtos/ABC-1234/zoom.jpg"), opened.getStringArrayListExtra("mZoomImages"))

        // The zoom is built from the very intent the page started, so it sees the extras as the
        // page sent them.
        val zoom = Robolectric.buildActivity(ZoomActivity_::class.java, opened).setup().get()
        assertEquals(1, zoom.viewPager.adapter?.itemCount)
        zoom.findViewById<View>(R.id.close_button).performClick()
        // isFinishing shows close ended the activity without needing the looper to run further.
        assertTrue(zoom.isFinishing)
    }

    /** The size chart asks the back end for the product's chart type and shows its rows. */
    @Test
    fun sizeChartShowsTheChartTheBackEndSends() {
        // One category whose two results each carry one value.
        serve("/pdp/sizechart" to """{"uuid":"u","countryCode":"BR","images":[],"createdAt":"","updatedAt":"",
            "categories":[{"name":"c","bodyPosition":"BOTTOM","additionalNote":"","criterias":[],
            "results":[{"name":"38","unit":"cm","values":["24,5"]},{"name":"39","unit":"cm","values":["25,2"]}]}]}""")
        val intent = SizeChartActivity_.SizeChartActivityBuilder(app)
            .withSizeChart(SizeChartModel("CALCADO_ADULTO", "BR", "CALCADO")).withTypeProduct("tenis").get()
        val chart = Robolectric.buildActivity(SizeChartActivity_::class.java, intent).setup().get()
        waitFor { texts(chart.mChartRecyclerView).contains("24,5") }
        // country and pdpKey in the query come from the SizeChartModel's first two arguments.
        assertTrue("requests: $requested", requested.any { it.startsWith("/pdp/sizechart?country=BR&pdpKey=CALCADO_ADULTO") })
        // Worked: two results, each with its name and one value, give four items, and the first
        // two texts are the first result's name and value.
        assertEquals(4, chart.mChartRecyclerView.adapter!!.itemCount)
        assertEquals(listOf("38", "24,5"), texts(chart.mChartRecyclerView).take(2))
    }

    /** A 3P personalization loads the provider's page for the product; its "add" message returns the choices with the seller. */
    @Test
    fun thirdPartyPersonalizationLoadsTheProviderPageAndReturnsTheChoices() {
        // No replies are needed, so no server is started.
        RestClient_.getInstance_(app).init("http://localhost:9/")
        val pdp = openProductPage("CAM-1")
        // Seller id 77, price 4990 and EAN 789 are the values that show up later in the provider
        // URL and the result.
        PersonalizationLauncher(pdp).launchPersonalization(null,
            PersonalizationDomain(false, "prov", emptySet(), "Loja", "77", priceInCents = 4990, eanCode = "789"))
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(Personalization3PActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(Personalization3PActivity::class.java, opened).setup().get()
        val fragment = screen.supportFragmentManager.fragments.single() as PersonalizationFragment
        // The provider URL is the base resource followed by EAN, price in cents and provider:
        // /789/4990/prov.
        assertEquals(app.getString(R.string.persona3p_webview_url_base) + "/789/4990/prov", fragment.webviewLazy.value.currentUrl)
        // Pushes the message a provider page would post, through the same subject the fragment
        // listens on.
        WebViewMessageBus.messageSubject.onNext(WebViewMessageRequest("addToPersonalization",
            hashMapOf("personalizations" to """[{"sku":"CAM-1-P","value":"ANA","productType":"NOME_CAMISA"}]""")))
        // The screen finishes asynchronously after handling the message.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        @Suppress("UNCHECKED_CAST")
        val chosen = shadowOf(screen).resultIntent.getSerializableExtra("PERSONALIZATION") as ArrayList<ProductPersonalizationDomain>
        // The seller id 77 is absent from the message; it comes from the PersonalizationDomain the
        // launcher was given.
        assertEquals(listOf(Triple("CAM-1-P", "ANA", "77")), chosen.map { Triple(it.sku, it.value, it.sellerIdSelected) })
    }

    /** A personalization screen's result takes the shopper to the cart only when it names a destination. */
    @Test
    fun personalizationResultWithADestinationOpensTheCart() {
        RestClient_.getInstance_(app).init("http://localhost:9/")
        val pdp = openProductPage("CAM-1")
        PersonalizationLauncher(pdp).launchPersonalization(null, PersonalizationDomain(false, "prov", emptySet(), "Loja", "77"))
        val opened = shadowOf(pdp).nextStartedActivity
        // A result with no destination extra must start nothing; the next result, naming cart,
        // must open the cart navigation URI.
        shadowOf(pdp).receiveResult(opened, Activity.RESULT_OK, Intent())
        assertNull(shadowOf(pdp).nextStartedActivity)
        shadowOf(pdp).receiveResult(opened, Activity.RESULT_OK, Intent().putExtra("destination", "cart"))
        assertEquals(app.getString(R.string.navigation_cart), shadowOf(pdp).nextStartedActivity?.dataString)
    }

    /** A product or seller page opened from the page hands its destination back; the page passes it on to its own opener. */
    @Test
    fun pageOpenedFromThePageHandsItsDestinationOn() {
        // No routes, so every request is answered with {}.
        serve()
        val pdp = openProductPage("ABC-1234-01")
        pdp.openProductDetail { "XYZ-1" }
        val product = shadowOf(pdp).nextStartedActivity
        pdp.openSellerPage("7")
        val seller = shadowOf(pdp).nextStartedActivity
        // One result names a literal home route and the other the cart resource, so the page is
        // shown to pass along whatever it receives.
        for ((opened, route) in listOf(product to "app://navigation/home", seller to app.getString(R.string.navigation_cart))) {
            shadowOf(pdp).receiveResult(opened, Activity.RESULT_OK, Intent().putExtra("destination", route))
            // Checked after each result, since the second overwrites what the first set.
            assertEquals(Activity.RESULT_OK, shadowOf(pdp).resultCode)
            assertEquals(route, shadowOf(pdp).resultIntent?.getStringExtra("destination"))
        }
    }

    /** The questions list shows the product's questions, the latest answered first. */
    @Test
    fun questionsListShowsTheLatestAnswerFirst() {
        // The second question was answered later, so it is expected to come first.
        val detail = QuestionsDetailDomain("ABC-1234", 2, true, listOf(
            QuestionsDomain("Serve no 38?", "2024-01-01T10:00", "Sim", "2024-01-02T10:00"),
            QuestionsDomain("É impermeável?", "2024-02-01T10:00", "Não", "2024-02-03T10:00")))
        val intent = Intent(app, QuestionsListingActivity::class.java).putExtra("questionsDetails", detail)
        val screen = Robolectric.buildActivity(QuestionsListingActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.questions_answers_recycler_view_listing)
        waitFor { texts(list).contains("Serve no 38?") }
        val shown = texts(list)
        // The range 0 until the other index also fails when the question is missing, since indexOf
        // then gives -1.
        assertTrue("texts $shown", shown.indexOf("É impermeável?") in 0 until shown.indexOf("Serve no 38?"))
    }

    /** The size table button opens the virtual dressing room under the button's title. */
    @Test
    fun tableSizeOpensTheDressingRoomWithItsTitle() {
        RestClient_.getInstance_(app).init("http://localhost:9/")
        val pdp = openProductPage("ABC-1234-01")
        // Invoked directly rather than through a view, so no page content has to load.
        OpenTableSizeAction(pdp).invoke()
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(VirtualDressingRoomActivity::class.java.name, opened.component?.className)
        val room = Robolectric.buildActivity(VirtualDressingRoomActivity::class.java, opened).setup().get()
        // The toolbar id comes from the dressing room module's own R class.
        val toolbar = room.findViewById<NStyleToolbar>(br.com.talbetra.virtualdressingroom.R.id.review_toolbar)
        assertEquals(app.getString(R.string.button_table_size), toolbar.title.toString())
    }

    /** Other offers shows the product and one row for each seller's price of the sku. */
    @Test
    fun otherOffersShowsARowForEachSellersPrice() {
        turnOnToggles("buyBox", "buyBoxIsForTalbetraSeller")
        // Two sellers with different prices, expected to give two rows.
        val sku = SkuDomain("ABC-1234-01", "38", available = true, prices = listOf(
            PriceDomain(19990, 19990, available = true, seller = SellerDomain("1", "Loja Um")),
            PriceDomain(18990, 18990, available = true, seller = SellerDomain("2", "Loja Dois"))))
        val intent = BuyBoxActivity_.BuyBoxActivityBuilder(app).setSku(sku)
            .setProduct(ProductDomain(sku = "ABC-1234-01", name = "Tênis de Corrida Leve")).get()
        val offers = Robolectric.buildActivity(BuyBoxActivity_::class.java, intent).setup().get()
        // Runs the main looper 50 ms ahead so work the screen posted while starting has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(texts(offers.mSkuMiniView).contains("Tênis de Corrida Leve"))
        assertEquals(2, rows(offers.mBuyBoxModule).size)
    }

    /** The installments screen lists the banks the back end offers for the sku and seller; a chosen bank and card list that card's installments. */
    @Test
    fun installmentsListTheBanksForTheSkuAndSeller() {
        serve("/ts/installments/ABC-1234-01/seller/7" to """[
            {"bank":"Banco Um","items":[{"name":"Visa","installmentOptions":[{"amountInCents":9995,"numberOfInstallments":2}]}]},
            {"bank":"Banco Dois","items":[{"name":"Elo","installmentOptions":[{"amountInCents":19990,"numberOfInstallments":1}]}]}]""")
        val intent = SimulateInstallmentsActivity_.SimulateInstallmentsActivityBuilder(app)
            .setSkuChild("ABC-1234-01").setSellerId("7").setValueInCents(19990).setTypeProduct("tenis").get()
        val screen = Robolectric.buildActivity(SimulateInstallmentsActivity_::class.java, intent).setup().get()
        waitFor { screen.bankSpinner.adapter != null }
        // amountInCents in the query is the value given to the builder.
        assertTrue("requests: $requested", requested.any { it.startsWith("/ts/installments/ABC-1234-01/seller/7?amountInCents=19990") })
        val banks = (0 until screen.bankSpinner.adapter.count).map { screen.bankSpinner.adapter.getItem(it) }
        // The first entry is the select-bank prompt, followed by the banks in the reply's order.
        assertEquals(listOf(app.getString(R.string.simulate_installments_select_bank), "Banco Um", "Banco Dois"), banks)

        // Position 2 picks Banco Dois, whose only card is Elo; the card spinner then holds two
        // entries and position 1 is chosen.
        screen.bankSpinner.setSelection(2)
        waitFor { screen.flagSpinner.adapter?.count == 2 }
        screen.flagSpinner.setSelection(1)
        waitFor { texts(screen.installmentsContainer).isNotEmpty() }
        // Banco Dois offers a single payment of 19990 cents, so one row is expected.
        assertEquals(listOf(app.getString(R.string.simulate_installments_text, 1, formatPrice(19990))), texts(screen.installmentsContainer))
        // Worked: the title joins card and bank as Elo/Banco Dois.
        assertEquals(app.getString(R.string.simulate_installments_title, "Elo/Banco Dois"), screen.titleText.text.toString())
    }

    /** A local back end for RestClient that answers each (path, body) route and `{}` elsewhere, noting each request. */
    private fun serve(vararg routes: Pair<String, String>) {
        RestClient_.getInstance_(app).init(backEnd.start(*routes).baseUrl())
    }

    /**
     * Polls through the rule, so every test waits the same way.
     */
    private fun waitFor(done: () -> Boolean) = backEnd.waitFor(done)

}
