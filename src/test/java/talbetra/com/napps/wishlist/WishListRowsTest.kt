/*
 * Opens the home on the wish list tab against a local back end and checks the rows it builds.
 * `openRows` starts a server that records each request as "METHOD path body" in `sent`. It answers
 * the wish-list path with `WISHLIST` and every other path with "{}". It then points both Retrofit
 * and `RestClient_` at that server and waits for two `WishlistItemView` rows. The class runs at a
 * tall screen height so that both rows can be laid out. The tests act on the rows and then wait
 * until the matching request shows up in `sent`.
 */
package talbetra.com.napps.wishlist

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.wishlist.ui.WishlistItemView
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The wish list tab's rows (WishlistItemView and its presenter) as the back end's list fills them:
 * a product with a price shows it and, once a size is chosen, its buy button sends that size to the
 * cart; a product with no available price shows as unavailable with no buy button; the remove
 * button, confirmed, deletes the product at the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class, qualifiers = "h2000dp")
class WishListRowsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Requests arrive on the server's threads while the test reads the list, hence a copy-on-write
     * list.
     */
    private val sent: MutableList<String> = CopyOnWriteArrayList()
    /**
     * Kept so `stopServer` can stop whichever server `openRows` started; it stays null if none was
     * started.
     */
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }

    private fun openRows(): List<WishlistItemView> {
        val app = RuntimeEnvironment.getApplication()
        // The body is read in full and recorded before answering, so the body each request sent
        // can be checked afterwards.
        val local = startLocalBackEnd { exchange ->
            sent.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
            200 to if (exchange.requestURI.path == "/ts/wishlist/v2/customer/wishlist") WISHLIST else "{}"
        }
        server = local
        useServicesRetrofitAt(local.baseUrl())
        // Both clients the app uses are pointed at the same local server.
        RestClient_.getInstance_(app).init(local.baseUrl())
        val intent = Intent(app, BottomNavigationActivity_::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse("app://navigation/wish"))
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.ws_recyclerView)
        // Only children that are `WishlistItemView` count as rows.
        fun rows() = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<WishlistItemView>()
        // The first block builds the failure message from the rows shown and the requests sent so
        // far.
        waitFor({ "rows shown: ${rows().size}; sent: $sent" }) { rows().size == 2 }
        return rows()
    }

    @Test
    fun aPricedProductsChosenSizeGoesToTheCartAndAnUnpricedOneIsUnavailable() {
        val (priced, unpriced) = openRows()
        val buy = priced.findViewById<TextView>(R.id.ws_buy_button)
        assertEquals("Tênis de Corrida Leve", priced.findViewById<TextView>(R.id.ws_product_name_textView).text.toString())
        // The price is 19990 in cents, shown in the app's own price format.
        assertEquals(19990.toPriceFormat(), priced.findViewById<TextView>(R.id.ws_product_price_textView).text.toString())
        assertFalse(buy.isEnabled)

        val sizes = priced.findViewById<AutoCompleteTextView>(R.id.filled_exposed_dropdown)
        // Chooses the size at position 0, which is the only size in `WISHLIST` for this product,
        // "38".
        sizes.onItemClickListener!!.onItemClick(null, sizes, 0, 0)
        assertTrue(buy.isEnabled)
        buy.performClick()
        // The space after the path marks the end of the path in the recorded line, so only the
        // add-to-cart request itself matches.
        waitFor({ "sent: $sent" }) { sent.any { it.contains("/carts/mine/items ") } }
        // `single` also fails if more than one add-to-cart request was sent. The request must name
        // the chosen size's sku.
        assertTrue("sent: $sent", sent.single { it.contains("/carts/mine/items ") }.contains("\"sku\":\"ABC-1234-38\""))

        assertEquals(View.VISIBLE, unpriced.findViewById<View>(R.id.ws_unavailable_textView).visibility)
        assertEquals(View.GONE, unpriced.findViewById<View>(R.id.ws_buy_button).visibility)
    }

    @Test
    fun theRemoveButtonConfirmedDeletesTheProduct() {
        val (priced) = openRows()
        priced.findViewById<View>(R.id.ws_remove_button).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The expected line ends after a space, that is, a DELETE with an empty body for the
        // product's code.
        waitFor({ "sent: $sent" }) { sent.contains("DELETE /ts/wishlist/customer/products/ABC-1234 ") }
    }

    private companion object {
        /**
         * Two products: "ABC-1234" has one available size with an available price of 19990 cents.
         * "XYZ-9876" has only an unavailable size and price, which makes it the unpriced row.
         */
        const val WISHLIST = """{"totalPages":1,"products":[
            {"selectedProduct":"ABC-1234","parents":[{"code":"ABC-1234","images":{"details":["/produtos/ABC-1234/detail.jpg"]},
             "skus":[{"sku":"ABC-1234-38","name":"Tênis de Corrida Leve","available":true,"size":{"code":"38","label":"38"},
             "prices":[{"available":true,"saleInCents":19990,"listInCents":19990,"seller":{"id":"0","name":"Loja"},
             "installments":{"numberOfInstallments":1,"amountInCents":19990,"fullAmountInCents":19990}}]}]}]},
            {"selectedProduct":"XYZ-9876","parents":[{"code":"XYZ-9876",
             "skus":[{"sku":"XYZ-9876-40","name":"Bota Couro","available":false,"size":{"code":"40","label":"40"},
             "prices":[{"available":false,"saleInCents":29990,"listInCents":29990}]}]}]}]}"""
    }
}
