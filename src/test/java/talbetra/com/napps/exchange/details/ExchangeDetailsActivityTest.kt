/*
 * Opens ExchangeDetailsActivity_ with an rmaNumber extra against a local HTTP server and checks
 * both outcomes of loading one exchange. A found exchange fills the detail layout, and its
 * tracking button starts WebViewActivity_ with the product's tracking URL. A 404 shows the empty
 * view in place of the details. Each test points the shared RestClient_ instance at the server,
 * then in finally stops the server and runs init() again with no argument, so the next test does
 * not start from this server's address.
 */
package talbetra.com.napps.exchange.details

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.waitFor
import talbetra.com.napps.webview.WebViewActivity_

/**
 * One exchange, opened with its RMA number (nothing in the app opens it yet), with the back end's
 * exchange served by a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ExchangeDetailsActivityTest {

    @Test
    fun anExchangeShowsItsLastStepRefundAndOrderAndOpensItsTracking() {
        // A thread-safe list, because the server's handler adds to it on its own thread while the
        // test thread reads it.
        val requested = CopyOnWriteArrayList<String>()
        val server = serve(requested, 200)
        val app = RuntimeEnvironment.getApplication()
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            val page = open()
            // Polls until the detail layout turns visible before asserting on its contents.
            waitFor { page.detailLayout.visibility == View.VISIBLE }
            println("requests: $requested")
            // The last trackingHistory entry is PRODUCT_SHIPPED, so the status title is the
            // product_shipped string.
            assertEquals(app.getString(R.string.product_shipped), page.statusItemTitle.text.toString())
            // refundOption VOUCHER is shown with the voucher exchange label.
            assertEquals(app.getString(R.string.label_voucher_exchange), page.productLabel.text.toString())
            val orderData = (0 until page.orderDataLayout.childCount).map { (page.orderDataLayout.getChildAt(it) as TextView).text.toString() }
            // The order number P-77 has to appear as one of the TextViews added to the order data
            // layout, formatted through exchange_order_number.
            assertTrue("$orderData", orderData.contains(app.getString(R.string.exchange_order_number, "P-77")))

            page.trackingButton.performClick()
            val next = shadowOf(page).nextStartedActivity
            assertEquals(WebViewActivity_::class.java.name, next.component?.className)
            // The expected URL is the trackingURL of the single origin product in EXCHANGE.
            assertEquals("https://tracking.example.com/4321", next.getStringExtra("mUrl"))
        } finally {
            server.stop(0)
            RestClient_.getInstance_(app).init()
        }
    }

    /** An exchange the back end does not find shows the network error in place of the details. */
    @Test
    fun anExchangeTheBackEndDoesNotFindShowsTheError() {
        val server = serve(mutableListOf(), 404)
        val app = RuntimeEnvironment.getApplication()
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            val page = open()
            // After a 404 the empty view becomes visible, and both the details and the progress
            // bar must end up hidden.
            waitFor { page.emptyView.visibility == View.VISIBLE }
            assertEquals(View.GONE, page.detailLayout.visibility)
            assertEquals(View.GONE, page.progressBar.visibility)
            // titleText is nullable, so a missing title compares as the text "null" and fails the
            // assertion.
            assertEquals(app.getString(R.string.ops_title), page.emptyView.titleText?.text.toString())
        } finally {
            server.stop(0)
            RestClient_.getInstance_(app).init()
        }
    }

    private fun open(): ExchangeDetailsActivity_ {
        // 4321 matches the only path for which the server answers with EXCHANGE; any other number
        // gets "{}".
        val intent = Intent(RuntimeEnvironment.getApplication(), ExchangeDetailsActivity_::class.java).putExtra("rmaNumber", 4321L)
        return Robolectric.buildActivity(ExchangeDetailsActivity_::class.java, intent).setup().get()
    }

    /** A local back end answering the exchange with STATUS, noting each request. */
    private fun serve(requested: MutableList<String>, status: Int): HttpServer = startLocalBackEnd { exchange ->
        requested.add(exchange.requestURI.path)
        // Every path is recorded. Only the exact exchange path gets the body, and all others get
        // "{}" with the same status.
        status to (if (exchange.requestURI.path == "/ts/customers/secure/me/exchanges/4321") EXCHANGE else "{}")
    }

    private companion object {
        const val EXCHANGE = """{"rmaProcess":4321,"orderNumber":"P-77","refundOption":"VOUCHER",
            "originProducts":[{"quantity":1,"trackingURL":"https://tracking.example.com/4321"}],
            "trackingHistory":[{"date":"01/02/2026","type":"OPENING_EXCHANGE_PROCESS"},{"date":"03/02/2026","type":"PRODUCT_SHIPPED"}]}"""
    }
}
