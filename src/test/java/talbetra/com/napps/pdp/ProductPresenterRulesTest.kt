package talbetra.com.napps.pdp

import android.view.View
import android.widget.TextView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles

/**
 * The rules by which the product page's presenter shows the back end's product: the parent's
 * "start at" price, a size chosen in the link, a size out of stock, and the back end's waiting room.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductPresenterRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    /** A parent sold from R$ 99,90 whose size has no sale price shows "start at" that price, not a price of zero. */
    @Test
    fun sizeWithoutSalePriceShowsTheParentsStartingAtPrice() {
        val page = loadedPage("ABC-1234-01", STARTING_AT.replace("\"saleInCents\":19990,\"listInCents\":19990", "\"saleInCents\":0,\"listInCents\":0"))
        val shown = shownTexts(page.binding.priceModule)
        assertTrue("start at in $shown", shown.contains(app.getString(R.string.start_at)))
        assertTrue("R$ 99,90 in $shown", shown.contains("R$ 99,90"))
        assertFalse("R$ 0,00 in $shown", shown.contains("R$ 0,00"))
    }

    /** A link that names a size (`?selected=`) shows that size and its price, without the parent's "start at". */
    @Test
    fun sizeChosenInTheLinkShowsItsPriceWithoutStartAt() {
        val page = loadedPage("ABC-1234-01?selected=ABC-1234-02", STARTING_AT.replace("\"name\":\"Loja\"}}]}]", "\"name\":\"Loja\"}}]},$SIZE_39]"))
        val shown = shownTexts(page.binding.priceModule)
        assertEquals("ABC-1234-02", page.sku?.sku)
        assertTrue("R$ 219,90 in $shown", shown.contains("R$ 219,90"))
        assertFalse("start at in $shown", shown.contains(app.getString(R.string.start_at)))
    }

    /** A size the back end sends out of stock turns both buy buttons into "product unavailable". */
    @Test
    fun sizeOutOfStockShowsTheProductUnavailable() {
        val page = loadedPage("ABC-1234-01", PRODUCT_REPLY.replace("\"label\":\"38\"},\"available\":true", "\"label\":\"38\"},\"available\":false")
            .replace("\"listInCents\":19990,\"available\":true", "\"listInCents\":19990,\"available\":false"))
        for (button in listOf(page.binding.buyButtonModule, page.binding.secondBuyButtonModule)) {
            assertEquals(app.getString(R.string.product_unavailable), button.findViewById<TextView>(R.id.buybox_buy_button).text.toString())
        }
    }

    /** With the product page's stamps on, the size's first two named, visible, non-promotional stamps are shown. */
    @Test
    fun theSizesFirstTwoNamedVisibleNonPromotionalStampsAreShown() {
        turnOnToggles("pdpStamps")
        val stamps = """"stamps":[{"name":"Entrega rápida","visible":true,"type":"LOGISTIC"},{"name":"10% off","visible":true,"type":"PROMOTIONAL"},
            {"name":"Oculto","visible":false,"type":"PRODUCT"},{"name":"","visible":true,"type":"PRODUCT"},
            {"name":"Lançamento","visible":true,"type":"PRODUCT"},{"name":"Exclusivo","visible":true,"type":"PRODUCT"}],"""
        val page = loadedPage("ABC-1234-01", PRODUCT_REPLY.replace("\"weightInGrams\":300,", "\"weightInGrams\":300,$stamps"))
        assertEquals(listOf("Entrega rápida", "Lançamento"), texts(page.binding.stampsView))
    }

    /** A server error (the presenter's network error) shows the ops state too, not a blank page. */
    @Test
    fun serverErrorShowsTheOpsState() {
        val server = startLocalBackEnd { exchange -> if (exchange.requestURI.path == "/ts/pdp") 500 to "" else 200 to "{}" }
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            val page = openProductPage("ABC-1234-01")
            backEnd.waitFor { page.binding.emptyView.visibility == View.VISIBLE }
            assertEquals(app.getString(R.string.ops_title), page.binding.emptyView.title.text.toString())
        } finally {
            server.stop(0)
        }
    }

    /** The back end's waiting room (503 naming its page in X-Cache-Key) shows the ops state in place of the product. */
    @Test
    fun waitingRoomReplyShowsTheOpsState() {
        val server = startLocalBackEnd { exchange ->
            if (exchange.requestURI.path != "/ts/pdp") return@startLocalBackEnd 200 to "{}"
            exchange.responseHeaders.add("X-Cache-Key", "/vpwaitingroom.html")
            503 to "{}"
        }
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            val page = openProductPage("ABC-1234-01")
            backEnd.waitFor { page.binding.emptyView.visibility == View.VISIBLE }
            assertEquals(View.GONE, page.binding.scrollView.visibility)
            assertEquals(app.getString(R.string.ops_title), page.binding.emptyView.title.text.toString())
        } finally {
            server.stop(0)
        }
    }

    private fun loadedPage(productCode: String, reply: String): ProductDetailActivity {
        RestClient_.getInstance_(app).init(backEnd.start("/ts/pdp" to reply).baseUrl())
        val page = openProductPage(productCode)
        backEnd.waitFor { page.sku != null }
        return page
    }

    private companion object {
        /** The back end's product with its parent sold from R$ 99,90. */
        val STARTING_AT = PRODUCT_REPLY.replace("\"parentType\":\"DEFAULT\",", "\"parentType\":\"DEFAULT\",\"startingAt\":9990,")

        /** A second size of the parent, at R$ 219,90. */
        const val SIZE_39 = """{"sku":"ABC-1234-02","name":"39","size":{"code":"39","label":"39"},"available":true,"visible":true,
            "weightInGrams":300,"prices":[{"saleInCents":21990,"listInCents":21990,"available":true,"seller":{"id":"0","name":"Loja"}}]}"""
    }
}
