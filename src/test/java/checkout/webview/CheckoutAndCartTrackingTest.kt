/*
 * Runs the real checkout host activity and the bottom-navigation cart under Robolectric. The Koin
 * NordaLiaTrackingApi is replaced with one pointed at a local HTTP server, and NordaLia messages
 * are fed in through each page's FreedomSDK JavaScript interface. The server records every request
 * into sent, and the tests poll sent with waitFor because the requests complete on other threads.
 * The assertions then read the url, the elapsed time and the order body from the recorded text.
 */
package checkout.webview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import app.nordalia.api.NordaLiaTrackingApi
import app.webview2.WebViewMessageBus
import com.example.feature_webview.WebViewCommunicationInterface
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import talbetra.com.napps.checkout.HostWebviewActivity
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.waitFor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicInteger

/**
 * The NordaLia tracking of the web view checkout and cart (toggle trackingNordaLia): the checkout
 * page's page-view start and finish send the checkout's page view with the time between them, and its
 * order event sends the order; the cart page's start, then leaving the cart, sends the cart's page view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CheckoutAndCartTrackingTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val site get() = app.getString(R.string.url_website).removePrefix("https://")
    /**
     * Must be safe for threads: the server's handler adds to it from its own thread while the test
     * thread reads it.
     */
    private val sent: MutableList<String> = CopyOnWriteArrayList()
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        // Releases the server a test started; server stays null if a test ended before starting
        // one.
        server?.stop(0)
    }

    @Test
    fun checkoutPageViewAndOrderGoToNordaLiaWithTheOrdersId() {
        trackAtLocalBackEnd()
        val host = Robolectric.buildActivity(HostWebviewActivity::class.java, Intent(app, HostWebviewActivity::class.java)).setup().get()
        val checkout = host.supportFragmentManager.findFragmentById(R.id.activity_host_webview_container) as CheckoutWebViewFragment
        // The interface is taken from the web view inside the checkout fragment, the same object
        // the page's script calls.
        val page = page(checkout.webView.findViewById(R.id.container_webview))

        // Start and finish are five seconds apart, and the page view must report that gap as
        // elapsedTime=5000.
        send(page, "\"eventName\":\"pageView\",\"status\":\"start\",\"pageType\":\"checkout\",\"date\":\"2026-02-01T10:00:00\"")
        send(page, "\"eventName\":\"pageView\",\"status\":\"finish\",\"date\":\"2026-02-01T10:00:05\"")
        send(page, "\"eventName\":\"order\",\"params\":{\"Date\":\"2026-02-01 10:00:05\",\"Total\":209.9," +
            "\"Freight\":10.0,\"OrderId\":\"P-123\",\"anonymousConsumer\":\"c-9\",\"Items\":[{\"Name\":\"Tênis\",\"ProductId\":\"ABC-1234\",\"Quantity\":1,\"SKU\":\"ABC-1234-01\"}]}")

        waitFor({ "sent: $sent" }) { sent.any { it.startsWith("GET /pageView") } && sent.any { it.startsWith("POST /order") } }
        val view = sent.first { it.startsWith("GET /pageView") }
        assertTrue(view, view.contains("url=$site/checkout&") && view.contains("elapsedTime=5000"))
        val order = sent.first { it.startsWith("POST /order") }
        // The keys are expected sorted by name, although they were sent as Date, Total, Freight,
        // OrderId, so this check relies on that ordering.
        assertTrue(order, order.contains("\"Date\":\"2026-02-01 10:00:05\",\"Freight\":10.0,\"OrderId\":\"P-123\",\"Total\":209.9"))
        assertTrue(order, order.contains("\"SKU\":\"ABC-1234-01\""))
    }

    @Test
    fun leavingTheCartSendsItsPageViewWithTheTimeSinceThePagesStart() {
        trackAtLocalBackEnd()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/cart")).setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup()
        // The start is formatted in UTC with no zone suffix, 60 seconds before now, so the time
        // measured on leaving must fall between 60 and 70 seconds.
        val start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() - 60_000))
        val cart = (home.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        send(page(webViews(cart.requireView()).single()),
            "\"eventName\":\"pageView\",\"status\":\"start\",\"pageType\":\"cart\",\"date\":\"$start\"")

        // Pausing the activity is what counts as leaving the cart here.
        home.pause()

        waitFor({ "sent: $sent" }) { sent.any { it.startsWith("GET /pageView") } }
        // single, not first: leaving must send exactly one page view.
        val view = sent.single { it.startsWith("GET /pageView") }
        assertTrue(view, view.contains("url=$site/cart&origin=cart&"))
        val elapsed = Regex("elapsedTime=(\\d+)").find(view)!!.groupValues[1].toInt()
        assertTrue(view, elapsed in 60_000 until 70_000)
        // The activity is stopped and destroyed only after the assertions, so the page view
        // checked came from the pause alone.
        home.stop().destroy()
    }

    /** NordaLia's tracking API as the app builds it, at a local back end that notes each request's method, path, query and body. */
    private fun trackAtLocalBackEnd() {
        // Each request is recorded as method, path?query and body, and every request gets a 200
        // with an empty body.
        val local = startLocalBackEnd { exchange ->
            sent.add("${exchange.requestMethod} ${exchange.requestURI.path}?${exchange.requestURI.query} ${exchange.requestBody.readBytes().decodeToString()}")
            200 to ""
        }
        server = local
        // Replaces the app's NordaLiaTrackingApi in Koin's global context, so tracking requests
        // reach the local server.
        GlobalContext.get().declare<NordaLiaTrackingApi>(Retrofit.Builder().baseUrl(local.baseUrl())
            .addConverterFactory(GsonConverterFactory.create()).build().create(NordaLiaTrackingApi::class.java))
        turnOnToggles("trackingNordaLia")
    }

    /**
     * The page's NordaLia message with [parameters], once the message bus has handed it on (the page's
     * messages are read apart, so the next is sent only then).
     */
    private fun send(page: WebViewCommunicationInterface, parameters: String) {
        val handed = AtomicInteger()
        // The subscription is made before the message is sent, so its hand-off can't be missed. It
        // is disposed afterwards, so the next send counts from zero.
        val watch = WebViewMessageBus.messageSubject.subscribe { handed.incrementAndGet() }
        page.serviceApp("{\"serviceName\":\"analytics.nordalia\",\"parameters\":{$parameters}}")
        // Exactly one hand-off is expected for each message.
        waitFor({ "the message bus did not hand on $parameters" }) { handed.get() == 1 }
        watch.dispose()
    }

    private fun page(web: WebView) = shadowOf(web).getJavascriptInterface("FreedomSDK") as WebViewCommunicationInterface

    /**
     * Walks the view tree depth-first and collects every WebView; children of a WebView are not
     * searched.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
