package talbetra.com.napps.pdp.dordetro

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import talbetra.com.napps.core.getFirstPrice
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductItemDordeTroViewModule
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.SampleStoreRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.startAppAt
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The product page's "buy together" module, with its toggle on: it asks the back end for the
 * product's suggestions, shows a row for each, and shows the total the cart discount reply gives;
 * its buy button sends the set chosen to the cart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BuyTogetherModuleTest {

    @get:Rule val backEnd = LocalBackEndRule()
    @get:Rule val store = SampleStoreRule()
    private val bodies = java.util.concurrent.CopyOnWriteArrayList<String>()
    private var notingServer: HttpServer? = null
    private var discountReply = 200 to DISCOUNT

    @After fun stopServer() { notingServer?.stop(0) }

    @Test
    fun productPageShowsTheSuggestionsAndTheDiscountedTotal() {
        turnOnBuyTogether()
        val server = backEnd.start("/ts/pdp" to PRODUCT_REPLY, "/recommendations/dordetro" to SUGGESTIONS,
            "/ts/campaign/cart/discount" to DISCOUNT)
        RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init(server.baseUrl())
        useServicesRetrofitAt(server.baseUrl())

        val page = openProductPage("ABC-1234-01")
        val shown = { shownTexts(page.binding.productDordeTroModule) }
        // 19990 + 2990 less the reply's 2000 discount.
        backEnd.waitFor { shown().any { it.endsWith("R$ 209,80") } }
        assertTrue("texts ${shown()}", shown().containsAll(listOf("Tênis de Corrida Leve", "Meia Esportiva")))
        assertTrue(backEnd.requested.toString(), backEnd.requested.any {
            it.startsWith("/recommendations/dordetro?source=app&productId=ABC-1234&") && it.endsWith("numberOfProducts=1") })
    }

    /** Against the sample store the module suggests another product and shows the total of both. */
    @Test
    fun theSampleStoreSuggestsAnotherProductWithTheTotal() {
        startAppAt(store.backEnd)
        turnOnToggles("dordeTro")
        val page = openProductPage("TEN-0001")
        val shown = { shownTexts(page.binding.productDordeTroModule) }
        backEnd.waitFor { shown().any { it.endsWith("R$ 329,80") } }
        assertTrue("texts ${shown()}", shown().contains("Tênis Casual de Lona"))
    }

    /** The module's buy button sends both products to the cart in one request; its confirmation's "go to cart" opens the cart. */
    @Test
    fun theBuyButtonPutsBothProductsInTheCartAndItsConfirmationOpensTheCart() {
        val page = openPage(cart = 200 to """{"items":[{"sku":"ABC-1234-01"},{"sku":"XYZ-9-01"}]}""")
        backEnd.waitFor { shownTexts(page.binding.productDordeTroModule).any { it.endsWith("R$ 209,80") } }

        page.findViewById<View>(R.id.buy_together_price_button).performClick()
        backEnd.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sent = bodies.single { it.startsWith(CART_ITEMS) }
        assertTrue(sent, sent.contains("\"sku\":\"ABC-1234-01\"") && sent.contains("\"sku\":\"XYZ-9-01\""))
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(page.getString(R.string.add_to_cart_message), confirmation.findViewById<TextView>(android.R.id.message)?.text.toString())
        confirmation.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(page.getString(R.string.navigation_cart), shadowOf(page).nextStartedActivity.dataString)
    }

    /** A cart that refuses the set (HTTP 422) is told with the back end's reason. */
    @Test
    fun aCartRefusalShowsTheBackEndsReason() {
        val page = openPage(cart = 422 to """{"errors":[{"code":"cart.stock","message":"Meia Esportiva sem estoque"}]}""")
        backEnd.waitFor { shownTexts(page.binding.productDordeTroModule).any { it.endsWith("R$ 209,80") } }

        page.findViewById<View>(R.id.buy_together_price_button).performClick()
        backEnd.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val refusal = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Meia Esportiva sem estoque", refusal.findViewById<TextView>(android.R.id.message)?.text.toString())
    }

    /** A size chosen on a suggestion is the one its total is asked for and the buy button sends. */
    @Test
    fun theSizeChosenOnASuggestionIsTheOneSentToTheCart() {
        val page = openPage(suggestions = TWO_SIZES)
        val sizes = suggestionRow(page).findViewById<RecyclerView>(R.id.buy_together_attribute_size)
        backEnd.waitFor { sizes.adapter?.itemCount == 2 }
        // The row is narrow: the second size is scrolled to, as a swipe brings it.
        sizes.scrollToPosition(1)
        backEnd.waitFor { sizes.findViewHolderForAdapterPosition(1) != null }

        sizes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        backEnd.waitFor { bodies.any { it.startsWith("/ts/campaign/cart/discount") && "XYZ-9-02" in it } }
        page.findViewById<View>(R.id.buy_together_price_button).performClick()
        backEnd.waitFor { bodies.any { it.startsWith(CART_ITEMS) } }
        val sent = bodies.single { it.startsWith(CART_ITEMS) }
        assertTrue(sent, sent.contains("\"sku\":\"XYZ-9-02\"") && !sent.contains("XYZ-9-01"))
    }

    /**
     * A failed total clears the sizes chosen; the buy button then marks a checked suggestion left
     * without a size (its size label turns to the error colour) and sends nothing to the cart.
     */
    @Test
    fun theBuyButtonAsksForASizeTheFailedTotalCleared() {
        val page = openPage(suggestions = TWO_SIZES)
        val row = suggestionRow(page)
        val sizes = row.findViewById<RecyclerView>(R.id.buy_together_attribute_size)
        backEnd.waitFor { sizes.adapter?.itemCount == 2 }
        sizes.scrollToPosition(1)
        backEnd.waitFor { sizes.findViewHolderForAdapterPosition(1) != null }
        discountReply = 500 to "{}"
        sizes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        backEnd.waitFor { ShadowToast.getTextOfLatestToast() == page.getString(R.string.error_try_again) }

        page.findViewById<View>(R.id.buy_together_price_button).performClick()
        ShadowLooper.idleMainLooper()
        val sizeLabel = row.findViewById<TextView>(R.id.buy_together_size_label)
        assertEquals(page.getColor(R.color.color_error), sizeLabel.currentTextColor)
        assertTrue(bodies.toString(), bodies.none { it.startsWith(CART_ITEMS) })
    }

    /** A suggestion's picture opens that suggestion's product page. */
    @Test
    fun aSuggestionsPictureOpensItsProductPage() {
        val page = openPage()

        suggestionRow(page).findViewById<View>(R.id.buy_together_image).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name to "XYZ-9", opened.component?.className to opened.getStringExtra("mProductCode"))
    }

    /** The product's price in the module is its first available size's, also when an earlier size is sold out. */
    @Test
    fun theProductsPriceIsItsFirstAvailableSizes() {
        val parent = ParentDomain(available = true, skus = listOf(
            SkuDomain(available = false, prices = listOf(PriceDomain(saleInCents = 100))),
            SkuDomain(available = true, prices = listOf(PriceDomain(saleInCents = 200)))))
        assertEquals(200, parent.getFirstPrice().saleInCents)
    }

    /** The product page with the module on, against a back end that notes each request's body and answers the cart with [cart]. */
    private fun openPage(suggestions: String = SUGGESTIONS, cart: Pair<Int, String> = 200 to "{}"): ProductDetailActivity {
        turnOnBuyTogether()
        val started = startLocalBackEnd { exchange ->
            bodies += exchange.requestURI.path + " " + exchange.requestBody.reader().readText()
            when (exchange.requestURI.path) {
                "/ts/pdp" -> 200 to PRODUCT_REPLY
                "/recommendations/dordetro" -> 200 to suggestions
                "/ts/campaign/cart/discount" -> discountReply
                CART_ITEMS -> cart
                else -> 200 to "{}"
            }
        }
        notingServer = started
        RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init(started.baseUrl())
        useServicesRetrofitAt(started.baseUrl())
        return openProductPage("ABC-1234-01")
    }

    /** The module's row of the (one) suggestion, once the module shows it. */
    private fun suggestionRow(page: ProductDetailActivity): ProductItemDordeTroViewModule {
        val rows = page.findViewById<ViewGroup>(R.id.buy_together_container_product)
        backEnd.waitFor { rows.childCount == 2 }
        return (0 until rows.childCount).map { rows.getChildAt(it) as ProductItemDordeTroViewModule }.single { !it.product.isMainProduct }
    }

    /** The module's toggle on in the store config and one suggestion asked for in the remote config. */
    private fun turnOnBuyTogether() {
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig()
            .put("""{"configuration":{"app":{"toggle":{"android":{"dordeTro":{"enabled":true}}}}}}""")
        val remote = FirebaseRemoteConfig.getInstance()
        val stored = remote.setDefaultsAsync(mapOf<String, Any>("dordeTro" to """{"suggestionQuantityToRequest":1}"""))
        backEnd.waitFor { stored.isComplete }
    }

    private companion object {
        const val CART_ITEMS = "/ts/checkout/api/v2.1/carts/mine/items"
        const val SUGGESTIONS = """{"recommendations":[{"parentCode":"XYZ-9","name":"Meia Esportiva","image":"/produtos/XYZ-9.jpg",
            "ratting":4.0,"listPriceInCents":2990,"finalPriceInCents":2990,"available":true,
            "skus":[{"sku":"XYZ-9-01","sellerId":"0","listPriceInCents":2990,"finalPriceInCents":2990,"available":true,"sizeLabel":"M"}]}]}"""
        /** [SUGGESTIONS] with a second size (G) for the suggestion. */
        val TWO_SIZES = SUGGESTIONS.replace("\"sizeLabel\":\"M\"}",
            "\"sizeLabel\":\"M\"},{\"sku\":\"XYZ-9-02\",\"sellerId\":\"0\",\"listPriceInCents\":2990,\"finalPriceInCents\":2990,\"available\":true,\"sizeLabel\":\"G\"}")
        const val DISCOUNT = """{"cart":{"items":[{"sku":"ABC-1234-01","sellerId":"0","finalPriceInCents":18990,"listPriceInCents":19990},
            {"sku":"XYZ-9-01","sellerId":"0","finalPriceInCents":1990,"listPriceInCents":2990}],"benefit":{"totalDiscountInCents":2000}}}"""
    }
}
