/*
 * Opens the bottom-navigation activity on the cart link, finds the cart page's WebView and takes
 * its "FreedomSDK" JavaScript interface. It then calls serviceApp with hand-built JSON, as the
 * page would. Each case runs in its own activity through cart, which destroys that activity
 * afterwards. send waits until the message bus has emitted once, and waitFor then polls for the
 * effect on navigation, started activities, prefs or analytics.
 */
package app.cart

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.webview2.WebViewMessageBus
import com.example.feature_webview.WebViewCommunicationInterface
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.core.analytics.salesforce.SalesforceAnalytics
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.network.api.model.request.SalesforceEventRequest
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.repository.SalesforceEventRepository
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The cart page's messages (FreedomSDK.serviceApp, as the page posts them): its "navigationTo" links
 * open the product list, product page or home, and "updateIconItemCart" puts the cart's item count
 * on the cart tab's badge.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CartPageMessagesTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A search without a term gets the six gender filters; one with "q=" goes as it is; an unknown kind goes home. */
    @Test
    fun navigationLinksOpenTheListProductPageOrHome() {
        // This is the expected suffix. Without "q=", the path "/busca?tenis" loses its leading
        // slash and gets these parameters appended in this order.
        val genders = "&genero=masculino&genero=feminino&genero=bebe-menino&genero=bebe-menina&genero=menino&genero=menina"
        cart { page, nav ->
            send(page, "navigationTo", "\"path\":\"/busca?tenis\"")
            // The destination is polled rather than read at once, because navigation happens only
            // after the bus hands the message on.
            waitFor { nav.currentDestination?.id == R.id.lst_product_nav }
            assertEquals("busca?tenis$genders", nav.currentBackStackEntry?.arguments?.getString("mProductListUrl"))
        }
        cart { page, nav ->
            send(page, "navigationTo", "\"path\":\"/busca?q=tenis\"")
            waitFor { nav.currentDestination?.id == R.id.lst_product_nav }
            assertEquals("busca?q=tenis", nav.currentBackStackEntry?.arguments?.getString("mProductListUrl"))
        }
        cart { page, _ ->
            while (shadowOf(app).nextStartedActivity != null) Unit
            send(page, "navigationTo", "\"path\":\"/pdp/ABC-1234-01\"")
            var product: Intent? = null
            // nextStartedActivity removes what it returns, so the first non-null result is kept in
            // product instead of being lost on the next poll.
            waitFor { (product ?: shadowOf(app).nextStartedActivity.also { product = it }) != null }
            assertEquals(ProductDetailActivity::class.java.name, product!!.component?.className)
            assertEquals("ABC-1234-01", product!!.getStringExtra("mProductCode"))
        }
        cart { page, nav ->
            send(page, "navigationTo", "\"path\":\"/zz/1\"")
            waitFor { nav.currentDestination?.id == R.id.home_nav }
        }
    }

    @Test
    fun theCartsItemCountGoesOnTheCartTabsBadge() {
        cart { page, _ ->
            send(page, "updateIconItemCart", "\"quantityItem\":3,\"totalPrice\":59970,\"skus\":[\"ABC-1234-01\"]")
            // The test waits on the stored count, then reads the badge from the cart tab view,
            // found through the activity that receives the block.
            waitFor { GlobalContext.get().get<Prefs_>().cartTotalItems().get() == 3 }
            assertEquals("3", findViewById<View>(R.id.cart_nav).findViewById<TextView>(R.id.badge_bottom_menu).text.toString())
        }
    }

    /** Leaving a cart of R$ 1.234,56 sends its abandoned-cart event with the total as the number 1234.56. */
    @Test
    fun leavingTheCartSendsItsTotalAsAPlainNumber() {
        // A thread-safe list, so events added from any thread are visible to the assertion.
        val sent = CopyOnWriteArrayList<Map<String, String>>()
        val repository = SalesforceAnalytics.repository
        // Every other repository call goes to the real repository; postEvent is only recorded,
        // never sent.
        SalesforceAnalytics.repository = object : SalesforceEventRepository by repository {
            override fun postEvent(eventName: String, event: SalesforceEventRequest) { sent += event.values }
        }
        // The real repository is restored in finally, so a failing case cannot leave the fake in
        // place for other tests.
        try {
            // Leaving happens at the end of cart, whose finally pauses, stops and destroys the
            // activity. The event is expected by then.
            cart { page, _ -> send(page, "updateIconItemCart", "\"quantityItem\":2,\"totalPrice\":123456,\"skus\":[\"ABC-1234-01\"]") }
        } finally {
            SalesforceAnalytics.repository = repository
        }
        // totalPrice is in cents: 123456 / 100 = 1234.56, written with a dot and no thousands
        // grouping.
        assertEquals("1234.56", sent.last()["cart_total"])
    }

    /** The cart tab as its link opens it, with its page's message interface and the nav controller; closed after [block]. */
    private fun cart(block: BottomNavigationActivity_.(WebViewCommunicationInterface, NavController) -> Unit) {
        // setClassName makes the deep-link intent explicit, so Robolectric builds exactly this
        // activity with it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/cart")).setClassName(app, BottomNavigationActivity_::class.java.name)
        val home: ActivityController<BottomNavigationActivity_> = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup()
        try {
            val host = home.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
            // The nav host's primary fragment is the destination that the link opened.
            val cart = host.childFragmentManager.primaryNavigationFragment!!
            // single() fails the case unless the cart's view holds exactly one WebView.
            val web = webViews(cart.requireView()).single()
            // The shadow returns what was registered through addJavascriptInterface under that
            // name; the cast fails if no such interface is there.
            home.get().block(shadowOf(web).getJavascriptInterface("FreedomSDK") as WebViewCommunicationInterface, host.navController)
        } finally {
            // This runs even when the block fails, so no activity outlives its case.
            home.pause().stop().destroy()
        }
    }

    /** The page's [service] message with [parameters], once the message bus has handed it on. */
    private fun send(page: WebViewCommunicationInterface, service: String, parameters: String) {
        val handed = AtomicInteger()
        // The subscription starts before serviceApp, so the emission cannot be missed.
        val watch = WebViewMessageBus.messageSubject.subscribe { handed.incrementAndGet() }
        page.serviceApp("{\"serviceName\":\"$service\",\"parameters\":{$parameters}}")
        // Exactly one hand-on is expected. The first lambda only builds the failure message.
        waitFor({ "the message bus did not hand on $service" }) { handed.get() == 1 }
        // Disposing the subscription leaves no extra subscriber counting later messages.
        watch.dispose()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
