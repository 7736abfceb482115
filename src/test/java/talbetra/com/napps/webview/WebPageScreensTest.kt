/*
 * Drives the app's web page screens under Robolectric and checks what they show and where they go
 * next. The plain-page tests start a local `HttpServer` on a free port, point `WebViewActivity_`
 * at it and poll, sleeping and idling the main looper, until the screen reacts or `WAIT_MS` runs
 * out. The checkout tests build `HostWebviewActivity`, find its `CheckoutWebViewFragment` and call
 * the page's "FreedomSDK" JavaScript interface directly, as the page's script would. They then
 * check the started activities, the evaluated JavaScript and whether the host is finishing.
 */
package talbetra.com.napps.webview

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import checkout.webview.CheckoutWebViewFragment
import com.example.feature_webview.WebViewCommunicationInterface
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.checkout.HostWebviewActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.login.ChooseLoginActivity_
import talbetra.com.napps.splash.AppStartTest
import java.net.InetSocketAddress
import java.net.URLEncoder
import talbetra.com.napps.splash.WAIT_MS

/**
 * The web page screens: the plain page fetches the page it is given from the back end and shows it
 * under the given title (a page not found is not shown and can be pulled again); the checkout host
 * shows the checkout page and, once the page's script says the order is finished, back leaves for the home
 * screen (before that, back only closes it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class WebPageScreensTest {

    /**
     * A getter rather than a stored value, so each use reads the application Robolectric set up
     * for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun thePageFetchedFromTheBackEndIsShownUnderItsTitle() {
        val html = "<p>Troca grátis em 30 dias</p>"
        // Port 0 lets the system pick a free port, which is read back through
        // `server.address.port`. A backlog of 0 leaves the queue length to the system.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/trocas") { exchange ->
            val body = html.toByteArray()
            // The exact body length is sent up front, so the client reads exactly these bytes and
            // then sees the response end.
            exchange.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body through `use` ends the exchange; without it the client
            // would wait for more data.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val intent = WebViewActivity_.IntentBuilder(app).setUrl("http://localhost:${server.address.port}/trocas")
                .setToolbarTitle("Trocas e devoluções").get()
            val page = Robolectric.buildActivity(WebViewActivity_::class.java, intent).setup().get()
            val web = shadowOf(page.findViewById<WebView>(R.id.generic_webview))
            val deadline = System.currentTimeMillis() + WAIT_MS
            // The fetch finishes off the main thread, so the loop sleeps to let it run and then
            // idles the main looper to run what it posted back. It stops as soon as the web view
            // has been handed data, or at the deadline.
            while (web.lastLoadData == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }

            // The page reaches the web view URL-encoded, with spaces as %20 and not "+", so "Troca
            // grátis" is expected to start as "Troca%20gr".
            assertEquals(URLEncoder.encode(html, "UTF-8").replace("+", "%20"), web.lastLoadData?.data)
            assertEquals("Trocas e devoluções", page.findViewById<TextView>(R.id.toolbar_title).text.toString())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aPageTheBackEndDoesNotFindIsNotShownAndCanBePulledAgain() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/trocas") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        try {
            val intent = WebViewActivity_.IntentBuilder(app).setUrl("http://localhost:${server.address.port}/trocas").get()
            val page = Robolectric.buildActivity(WebViewActivity_::class.java, intent).setup().get()
            val refresh = page.findViewById<SwipeRefreshLayout>(R.id.refresh_webview)
            val deadline = System.currentTimeMillis() + WAIT_MS
            // The swipe-to-refresh being enabled is the screen's sign that the load failed, so the
            // loop waits for it rather than for data.
            while (!refresh.isEnabled && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }

            assertTrue(refresh.isEnabled)
            // A not-found answer must never reach the web view as content.
            assertEquals(null, shadowOf(page.findViewById<WebView>(R.id.generic_webview)).lastLoadData)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun checkoutPageIsShownAndBackAfterTheFinishingPageGoesHome() {
        val host = Robolectric.buildActivity(HostWebviewActivity::class.java, Intent(app, HostWebviewActivity::class.java)).setup().get()
        val checkout = host.supportFragmentManager.findFragmentById(R.id.activity_host_webview_container) as CheckoutWebViewFragment
        val web = checkout.webView.findViewById<WebView>(R.id.container_webview)
        // The checkout page loads the base URL kept in the string resources, read back here
        // through the host.
        assertEquals(host.getString(R.string.checkout_webview_url_base), shadowOf(web).lastLoadedUrl)

        // Fetches the object the fragment registered under "FreedomSDK", the same one the page's
        // script calls.
        val page = shadowOf(web).getJavascriptInterface("FreedomSDK") as WebViewCommunicationInterface
        page.serviceApp("{\"serviceName\":\"finishingPage\"}")
        val deadline = System.currentTimeMillis() + WAIT_MS
        // The finishing message may be handled off the main thread, so this waits for the
        // fragment's flag before idling the main looper once to run anything it posted.
        while (!checkout.isHostBackHandled && System.currentTimeMillis() < deadline) Thread.sleep(20)
        ShadowLooper.idleMainLooper()
        host.onBackPressed()

        // `nextStartedActivity` takes the first started intent off the application's queue, which
        // must be the home screen.
        assertEquals(BottomNavigationActivity_::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(host.isFinishing)
    }

    /** Logged out, the page's requestCredentials opens the login, whose answer goes back to the page. */
    @Test
    fun theCheckoutPageAsksForCredentialsAndGetsTheLoginsAnswer() {
        val host = Robolectric.buildActivity(HostWebviewActivity::class.java, Intent(app, HostWebviewActivity::class.java)).setup().get()
        val checkout = host.supportFragmentManager.findFragmentById(R.id.activity_host_webview_container) as CheckoutWebViewFragment
        val web = checkout.webView.findViewById<WebView>(R.id.container_webview)

        (shadowOf(web).getJavascriptInterface("FreedomSDK") as WebViewCommunicationInterface)
            .serviceApp("{\"serviceName\":\"requestCredentials\",\"callbackId\":\"cb1\"}")
        val deadline = System.currentTimeMillis() + WAIT_MS
        // Reading `nextStartedActivityForResult` also removes it from the queue. The loop
        // therefore keeps the first non-null one and does not read it again.
        var login = shadowOf(host).nextStartedActivityForResult
        while (login == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
            login = shadowOf(host).nextStartedActivityForResult
        }
        assertEquals(ChooseLoginActivity_::class.java.name, login!!.intent.component?.className)
        // Delivers the login's result to the host as if the login had finished. The callback id
        // and the data go in the extras the checkout reads.
        shadowOf(host).receiveResult(login.intent, Activity.RESULT_OK,
            Intent().putExtra("ID_SERVICE_LABEL", "cb1").putExtra("DATA_SERVICE", "{\"uuid\":\"u1\"}"))

        // The answer goes back as one `javascript:` call carrying the callback id and the data as
        // a quoted string, its inner quotes escaped. So `{"uuid":"u1"}` becomes
        // `{\"uuid\":\"u1\"}`.
        assertEquals("javascript:FreedomSDK.executeCallbackOnSuccess(\"cb1\", \"{\\\"uuid\\\":\\\"u1\\\"}\")",
            shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun theCheckoutHostMadeAgainKeepsOneCheckoutPage() {
        val host = Robolectric.buildActivity(HostWebviewActivity::class.java, Intent(app, HostWebviewActivity::class.java)).setup()

        // Recreating brings back the fragments the fragment manager saved. A host that also added
        // its own fragment on creation would end up with two.
        host.recreate()

        assertEquals(1, host.get().supportFragmentManager.fragments.count { it is CheckoutWebViewFragment })
    }

    @Test
    fun backBeforeTheFinishingPageOnlyClosesTheCheckout() {
        val host = Robolectric.buildActivity(HostWebviewActivity::class.java, Intent(app, HostWebviewActivity::class.java)).setup().get()

        host.onBackPressed()

        assertTrue(host.isFinishing)
        // Before the finishing page, back starts nothing, so the application's queue of started
        // activities stays empty.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
