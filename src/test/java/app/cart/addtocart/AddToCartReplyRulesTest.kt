package app.cart.addtocart

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import talbetra.com.napps.buybox.rows
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.startLocalBackEnd

/**
 * What the product page's seller row tells after its buy button sends the sku to the cart, by the
 * back end's cart reply: the error of the sku bought (not of other cart items), the cart's own
 * error, and a reply with neither items nor errors.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AddToCartReplyRulesTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    /** Only the bought sku's error is told; another cart item's error is not. */
    @Test
    fun theBoughtSkusErrorIsToldNotAnotherItems() {
        val message = afterBuying(200, """{"items":[{"sku":"ABC-1234-01","errors":[{"code":"cart.item.stock","message":"Só restam 2 unidades deste tamanho"}]},
            {"sku":"XYZ-9876-01","errors":[{"code":"cart.item.unavailable","message":"Produto indisponível"}]}]}""")
        assertEquals("Só restam 2 unidades deste tamanho", message)
    }

    /** A refused cart (422) with its own error tells that error. */
    @Test
    fun aRefusedCartTellsItsOwnError() {
        assertEquals("Limite de itens no carrinho atingido", afterBuying(422, """{"errors":[{"code":"cart.limit","message":"Limite de itens no carrinho atingido"}]}"""))
    }

    /** A reply with no items and no errors is told as the network error. */
    @Test
    fun aReplyWithoutItemsOrErrorsIsANetworkError() {
        assertEquals(app.getString(R.string.network_error), afterBuying(200, "{}"))
    }

    /** The message of the dialog shown after the product page's seller row buys ABC-1234-01 and the back end replies [status] [cart]. */
    private fun afterBuying(status: Int, cart: String): String {
        val server = startLocalBackEnd { exchange -> if (exchange.requestURI.path.endsWith("/carts/mine/items")) status to cart else 200 to "{}" }
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            val module = openProductPage("ABC-1234-01").binding.buyBoxModule
            module.sku = SkuDomain(sku = "ABC-1234-01", available = true)
            module.showPrices(listOf(PriceDomain(saleInCents = 15990, available = true)))
            val shownBefore = ShadowDialog.getLatestDialog()
            rows(module).single().mBuyBoxButton.getChildAt(0).performClick()
            backEnd.waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== shownBefore && it.isShowing } }
            return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
        } finally {
            server.stop(0)
        }
    }
}
