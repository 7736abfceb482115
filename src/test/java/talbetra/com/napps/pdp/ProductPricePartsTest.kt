/*
 * Drives the product page's price and shipping features under Robolectric against the local back
 * end of LocalBackEndRule: each test serves JSON replies, opens a screen the way the app opens it,
 * then polls through backEnd.waitFor until views or the user's stored state show the expected
 * result. serve points both RestClient and ServicesRetrofit at the rule's server, so it has to run
 * before any screen is built. The StyleManager field read at construction and written back after
 * each test keeps the promotions test's style from reaching other tests. One test starts its own
 * server to record request bodies and stops it in a finally block.
 */
package talbetra.com.napps.pdp

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.pdp.DorveNiaOverlay
import app.product.longpress.LongPressMenuListener
import app.util.formatPrice
import br.com.talbetra.core.extensions.toPercent
import br.com.talbetra.model.config.Styles
import br.com.talbetra.model.ui.Property
import br.com.talbetra.productlist.model.ProductItemViewModel
import br.com.talbetra.ui.custom.manager.StyleManager
import br.com.talbetra.ui.longpress.FloatMenuActionView
import br.com.talbetra.user.UserRepository
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.buybox.BuyBoxActivity_
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.ProductDomain
import talbetra.com.napps.pdp.domain.SellerDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.simulateInstallment.SimulateInstallmentsActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The product page's price and shipping parts, each reached as the app reaches it: buy box
 * promotions, the installments' payment promo, the long press's mini product page and the shipping
 * sheet's postal code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductPricePartsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit only takes rules from public members, so the rule is annotated on the getter of a
     * public val.
     */
    @get:Rule val backEnd = LocalBackEndRule()

    /** StyleManager keeps the styles in a static field; each test leaves it as it found it. */
    private val styles = StyleManager::class.java.getDeclaredField("sStyleable").apply { isAccessible = true }
    /**
     * Read with a null receiver because the field is static; JUnit builds a new instance for each
     * test, so this holds the value before that test changed anything.
     */
    private val stylesBefore = styles.get(null)

    /**
     * Runs after each test, failed or not, writing back exactly what was read, null included.
     */
    @After fun restoreStyles() = styles.set(null, stylesBefore)

    /**
     * With buy box promotions on, the page lists the sku's promotions that have a text and are
     * neither freight nor expired (each row colours its "see rules" with the store's rule style).
     */
    @Test
    fun buyBoxPromotionsListTheSkusLivePromotions() {
        turnOnToggles("buyBoxPromotions")
        val ruleStyle = app.getString(R.string.style_buy_box_promotion_rule_action)
        // Gives the rule-action style name a red textColor; restoreStyles undoes this after the
        // test.
        StyleManager.update(Styles().apply { stylesList = hashMapOf(ruleStyle to listOf(Property("textColor", "#FF0000"))) }, emptyList(), app)
        // Four promotions as (type, rest of the description JSON): a progressive one with text and
        // no expiry, a freight one, one with a past expirationDate and one with an empty
        // description; only the first meets the rule in the test's comment.
        val closeness = listOf("PROGRESSIVE" to """"Leve 3 pague 2","expirationDate":null""", "FREIGHT" to """"Frete gratis","expirationDate":null""",
            "PROGRESSIVE" to """"Vencida","expirationDate":"2020-01-01T00:00:00"""", "PROGRESSIVE" to """"","expirationDate":null""")
            .joinToString(",") { (type, communication) ->
                """{"type":"$type","matched":false,"communication":{"description":$communication,"stamp":"","couponCode":""}}"""
            }
        // The closeness list is spliced in by replacing the weightInGrams field; if PRODUCT_REPLY
        // lacked that exact text, nothing would be added and the assertion would fail.
        serve("/ts/pdp" to PRODUCT_REPLY.replace("\"weightInGrams\":300,", "\"weightInGrams\":300,\"closeness\":[$closeness],"))
        val pdp = openProductPage("ABC-1234-01")
        // The product arrives asynchronously, so the module is read only once the page holds it.
        backEnd.waitFor { pdp.product != null }
        val seeRules = app.getString(R.string.buy_box_promotion_desc_see_rules)
        // One row is expected: a single text holding the live promotion's description and the
        // see-rules label, separated by a space.
        assertEquals(listOf("Leve 3 pague 2 $seeRules"), texts(pdp.binding.buyBoxPromotionModule))
    }

    /** A bank's card discount shows the promo under each installment up to the promo's installment limit. */
    @Test
    fun installmentsShowTheCardPromoUpToItsLimit() {
        // One bank whose 10 percent card discount has an installmentLimit of 2, and one Visa card
        // offering 1, 2 and 3 installments.
        serve("/ts/installments/ABC-1234-01/seller/7" to """[{"bank":"Banco Um","paymentBenefit":{"promotions":[{"paymentMethod":"CREDIT_CARD",
            "type":"PAYMENT_METHOD_DISCOUNT","unit":"PERCENT","amount":10,"installmentLimit":2}]},
            "items":[{"name":"Visa","installmentOptions":[{"amountInCents":19990,"numberOfInstallments":1},
            {"amountInCents":9995,"numberOfInstallments":2},{"amountInCents":6663,"numberOfInstallments":3}]}]}]""")
        // The intent comes from the screen's own builder, so the extras match what its opener
        // sends.
        val intent = SimulateInstallmentsActivity_.SimulateInstallmentsActivityBuilder(app)
            .setSkuChild("ABC-1234-01").setSellerId("7").setValueInCents(19990).setTypeProduct("tenis").get()
        val screen = Robolectric.buildActivity(SimulateInstallmentsActivity_::class.java, intent).setup().get()
        // The card spinner fills asynchronously, so position 1 is picked only once it holds two
        // entries.
        backEnd.waitFor { screen.flagSpinner.adapter?.count == 2 }
        screen.flagSpinner.setSelection(1)
        backEnd.waitFor { texts(screen.installmentsContainer).isNotEmpty() }
        // The promo label comes from the same resource and toPercent call the screen is expected
        // to use, so the test doesn't rest on how a percent is formatted.
        val promo = app.getString(R.string.label_promo_installments, 10.toPercent())
        fun row(times: Int, cents: Int) = app.getString(R.string.simulate_installments_text, times, formatPrice(cents))
        // Worked: with a limit of 2, the promo follows the rows for 1 and 2 installments but not
        // the row for 3.
        assertEquals(listOf(row(1, 19990), promo, row(2, 9995), promo, row(3, 6663)), texts(screen.installmentsContainer))
    }

    /**
     * The long press's add-to-cart option (LongPressMenuListener with PdpPresenter) loads the
     * pressed product into the mini product page, which offers its sizes and shows its seller.
     */
    @Test
    fun longPressAddToCartLoadsTheProductIntoTheMiniPage() {
        // Every price is moved to seller 7, Loja Sete, and a second size 39 from that seller is
        // added after the sku list, so the mini page has two sizes and a named seller to show.
        serve("/ts/pdp" to PRODUCT_REPLY.replace("\"id\":\"0\",\"name\":\"Loja\"", "\"id\":\"7\",\"name\":\"Loja Sete\"")
            .replace("]}]}", "]},{\"sku\":\"ABC-1234-02\",\"name\":\"39\",\"size\":{\"code\":\"39\",\"label\":\"39\"},\"available\":true,\"visible\":true,"
                + "\"weightInGrams\":300,\"prices\":[{\"saleInCents\":19990,\"listInCents\":19990,\"available\":true,\"seller\":{\"id\":\"7\",\"name\":\"Loja Sete\"}}]}]}"))
        // The long press listener needs a host activity, built here through setup.
        val host = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        // Empty lambdas fill the callbacks this path doesn't use; onAction with a
        // FloatMenuActionView starts the add-to-cart flow.
        LongPressMenuListener(host, ProductItemViewModel(code = "ABC-1234", minPdpFeatureEnable = true), { _, _, _ -> }, {})
            .onAction(FloatMenuActionView(host))
        val screen = host.findViewById<ViewGroup>(android.R.id.content)
        // Looks for the overlay among the content view's direct children; singleOrNull yields null
        // while none or several are attached, so the wait keeps polling.
        fun miniPage() = (0 until screen.childCount).map { screen.getChildAt(it) }.filterIsInstance<DorveNiaOverlay>().singleOrNull()?.content
        backEnd.waitFor { miniPage()?.let { texts(it.attributeSelector).containsAll(listOf("38", "39")) } == true }
        // The request is made with the product code given in ProductItemViewModel.
        assertTrue(backEnd.requested.toString(), backEnd.requested.any { it.startsWith("/ts/pdp?sku=ABC-1234") })
        assertEquals(View.VISIBLE, miniPage()!!.cartView.visibility)
        assertTrue(texts(miniPage()!!.sellerView).toString(), texts(miniPage()!!.sellerView).any { "Loja Sete" in it })
    }

    /** A product of one available size skips the mini page: the long press's add-to-cart sends that sku to the cart. */
    @Test
    fun longPressAddToCartOfAOneSizeProductGoesStraightToTheCart() {
        // A copy-on-write list because the handler runs on the server's threads while the test
        // reads it.
        val bodies = CopyOnWriteArrayList<String>()
        // Each entry is the request path, a space, then the body, so both route and payload can be
        // checked.
        val server = startLocalBackEnd { exchange ->
            bodies += exchange.requestURI.path + " " + exchange.requestBody.reader().readText()
            // Serves the unedited reply, which this test treats as a product of one available
            // size.
            200 to if (exchange.requestURI.path == "/ts/pdp") PRODUCT_REPLY else "{}"
        }
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            val host = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
            LongPressMenuListener(host, ProductItemViewModel(code = "ABC-1234", minPdpFeatureEnable = true), { _, _, _ -> }, {})
                .onAction(FloatMenuActionView(host))
            // single fails if the cart was posted to more than once, so this also checks there was
            // exactly one add.
            backEnd.waitFor { bodies.any { it.startsWith("/ts/checkout/api/v2.1/carts/mine/items") } }
            assertTrue(bodies.toString(), bodies.single { it.startsWith("/ts/checkout/api/v2.1/carts/mine/items") }.contains("\"sku\":\"ABC-1234-01\""))
        } finally {
            // Stopped with no delay, in finally so a failed assertion doesn't leave the server
            // running.
            server.stop(0)
        }
    }

    /** A zip code typed in an offer's shipping sheet that the back end finds eligible and knows becomes the customer's postal code. */
    @Test
    fun aZipCodeQueriedInTheShippingSheetBecomesTheCustomersPostalCode() {
        // The eligibility route carries the zip code in its path; the zipcode route supplies the
        // state and the city code checked below.
        serve("/ts/promotion/freeshipping/01310100/eligible" to """{"eligible":true}""",
            "/ts/zipcode" to """[{"postalCode":"01310100","city":"São Paulo","state":"SP","ibgeCode":3550308}]""")
        turnOnToggles("buyBox", "buyBoxIsForTalbetraSeller")
        // One seller only, so the offers screen shows a single row with its shipping query.
        val sku = SkuDomain("ABC-1234-01", "38", available = true, prices = listOf(PriceDomain(19990, 19990, available = true, seller = SellerDomain("1", "Loja Um"))))
        val intent = BuyBoxActivity_.BuyBoxActivityBuilder(app).setSku(sku).setProduct(ProductDomain(sku = "ABC-1234-01", name = "Tênis")).get()
        val offers = Robolectric.buildActivity(BuyBoxActivity_::class.java, intent).setup().get()
        backEnd.waitFor { offers.mBuyBoxModule.findViewById<View>(R.id.buybox_seller_query_shipping) != null }
        offers.mBuyBoxModule.findViewById<View>(R.id.buybox_seller_query_shipping).performClick()
        // The sheet is a DialogFragment tagged SHIPPING_BOTTOM; text can only be typed once its
        // view exists.
        backEnd.waitFor { (offers.supportFragmentManager.findFragmentByTag("SHIPPING_BOTTOM") as? DialogFragment)?.view != null }
        (offers.supportFragmentManager.findFragmentByTag("SHIPPING_BOTTOM") as DialogFragment).requireView()
            .findViewById<EditText>(R.id.query_shipping_zip_code).setText("01310100")
        val user = GlobalContext.get().get<UserRepository>()
        // Only the text is set, with no button pressed, so the query is expected to start from the
        // typed code itself.
        backEnd.waitFor { user.currentPostalCode == "01310100" }
        // State and city code come from the /ts/zipcode reply, not from the eligibility reply.
        assertEquals("SP" to 3550308, user.currentUF to user.currentCityCode)
        assertTrue(user.eligibleFreeShipping)
    }

    /** Points RestClient and the app's ServicesRetrofit at a local back end answering [routes]. */
    private fun serve(vararg routes: Pair<String, String>) {
        // Both clients get the same URL, since the screens under test use one or the other.
        val url = backEnd.start(*routes).baseUrl()
        RestClient_.getInstance_(app).init(url)
        useServicesRetrofitAt(url)
    }
}
