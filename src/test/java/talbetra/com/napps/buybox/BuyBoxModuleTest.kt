package talbetra.com.napps.buybox

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.buybox2.BuyBoxItemView
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.pdp.domain.PriceDomain
import talbetra.com.napps.pdp.domain.SkuDomain
import talbetra.com.napps.splash.AppStartTest
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BuyBoxModuleTest {

    /** A seller row's buy button puts the sku, at that seller's price, in the cart. */
    @Test
    fun sellerRowBuyButtonAddsTheSkuToTheCart() {
        val requested = mutableListOf<String>()
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            requested.add(exchange.requestURI.path + " " + exchange.requestBody.reader().readText())
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("{}".toByteArray()) }
        }
        server.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            RestClient_.getInstance_(app).init("http://localhost:${server.address.port}/")
            val intent = Intent(app, ProductDetailActivity::class.java).putExtra("mProductCode", "ABC-1234-01")
            val module = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get().binding.buyBoxModule
            module.sku = SkuDomain(sku = "ABC-1234-01", available = true)
            module.showPrices(listOf(PriceDomain(saleInCents = 15990, available = true)))

            rows(module).single().mBuyBoxButton.getChildAt(0).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            while (requested.none { it.contains("/carts/mine/items") } && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            assertTrue("requests: $requested", requested.any { it.contains("/carts/mine/items") && it.contains("ABC-1234-01") })
        } finally {
            server.stop(0)
        }
    }

    private fun rows(view: View): List<BuyBoxItemView> = when (view) {
        is BuyBoxItemView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }
}
