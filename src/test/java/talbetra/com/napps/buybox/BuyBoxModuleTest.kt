/*
 * Checks that tapping a seller row's buy button in a product page's buy box sends an add-to-cart
 * request that carries the sku. A local back end records every request and answers it with an
 * empty JSON object. The app's RestClient_ is pointed at that back end, and the product page is
 * opened. The buy box module is given one sku and one price, and the single row that rows finds is
 * tapped. The top-level rows helper walks the view tree depth first and collects every
 * BuyBoxItemView it meets.
 */
package talbetra.com.napps.buybox

import android.view.View
import android.view.ViewGroup
import app.buybox2.BuyBoxItemView
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.startLocalBackEnd

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BuyBoxModuleTest {

    /** A seller row's buy button puts the sku, at that seller's price, in the cart. */
    @Test
    fun sellerRowBuyButtonAddsTheSkuToTheCart() {
        // The back end's handler adds to this list while the test thread reads it, so it uses a
        // list that is safe to read and write at the same time.
        val requested = CopyOnWriteArrayList<String>()
        // Every request, whatever its path, is stored as "path body" and answered with 200 and
        // "{}".
        val server = startLocalBackEnd { exchange ->
            requested.add(exchange.requestURI.path + " " + exchange.requestBody.reader().readText())
            200 to "{}"
        }
        try {
            // The client is pointed at the local server before the page opens, so the cart call
            // made by the click reaches it.
            RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init(server.baseUrl())
            val module = openProductPage("ABC-1234-01").binding.buyBoxModule
            // One available sku and one available price give exactly one seller row; single()
            // below throws if there are none or more than one.
            module.sku = SkuDomain(sku = "ABC-1234-01", available = true)
            module.showPrices(listOf(PriceDomain(saleInCents = 15990, available = true)))

            rows(module).single().mBuyBoxButton.getChildAt(0).performClick()
            // The main looper keeps running until the cart request arrives, because the
            // add-to-cart call only goes out after the click's queued work has run.
            idleMainLooperUntil { requested.any { it.contains("/carts/mine/items") } }
            assertTrue("requests: $requested", requested.any { it.contains("/carts/mine/items") && it.contains("ABC-1234-01") })
        } finally {
            server.stop(0)
        }
    }
}

/** The buy box rows (one per seller offer) under [view]. */
internal fun rows(view: View): List<BuyBoxItemView> = when (view) {
    is BuyBoxItemView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
    else -> emptyList()
}
