/*
 * Exercises the product page against small local HTTP servers. Each test that starts a server
 * stops it in a finally block, so it stops even when an assertion fails. The REST client is
 * pointed at the server before the page opens, and the main looper is then polled until the page
 * reaches the state under test, because replies come in on the server's threads. The first test
 * reaches the page through the home screen's link and the started helper, and the others open it
 * with openProductPage. The last test starts no server and renders a cart result by hand.
 */
package talbetra.com.napps.pdp

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import productlist.dordetro.AddToCartResult
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.WAIT_MS
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.serveRoutes
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.startLocalBackEnd

/**
 * The product page as the home screen opens it for a product link, with the back end's product
 * served by a local server: the page shows the product's name and its price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductDetailActivityTest {

    @Test
    fun productLinkShowsTheProductNameAndPrice() {
        // A CopyOnWriteArrayList, because the server's handler threads add paths while the test
        // thread reads them.
        val requested = CopyOnWriteArrayList<String>()
        val server = serveRoutes(requested, "/ts/pdp" to PRODUCT_REPLY)
        try {
            val app = RuntimeEnvironment.getApplication()
            RestClient_.getInstance_(app).init(server.baseUrl())
            // The link carries the sku in its path, and the home screen turns it into a product
            // page start.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/pdp/ABC-1234-01"))
                .setClassName(app, BottomNavigationActivity_::class.java.name)
            Robolectric.buildActivity(BottomNavigationActivity_::class.java, link).setup()
            val opened = started()
            assertEquals(ProductDetailActivity::class.java.name, opened.component?.className)

            val page = Robolectric.buildActivity(ProductDetailActivity::class.java, opened).setup().get()
            // Waiting for the price makes sure the product reply has been applied before the texts
            // are collected.
            idleMainLooperUntil { shownTexts(page.window.decorView).contains("R$ 199,90") }
            val shown = shownTexts(page.window.decorView)
            // The printed requests and texts show up in the test output, which helps when an
            // assertion below fails.
            println("requests: $requested")
            println("texts: $shown")
            // The product is requested by sku as a query on /ts/pdp.
            assertTrue(requested.any { it.startsWith("/ts/pdp?sku=ABC-1234-01") })
            assertTrue("name in $shown", shown.contains("Tênis de Corrida Leve"))
            assertTrue("price in $shown", shown.contains("R$ 199,90"))
        } finally {
            server.stop(0)
        }
    }

    /** A product the back end does not find (404) shows the ops state, whose action asks again. */
    @Test
    fun productTheBackEndDoesNotFindShowsTheOpsStateAndRetries() {
        val requested = CopyOnWriteArrayList<String>()
        // Every path is recorded; /ts/pdp answers 404 and any other path 200, all with an empty
        // JSON body.
        val server = startLocalBackEnd { exchange ->
            requested.add(exchange.requestURI.path)
            (if (exchange.requestURI.path == "/ts/pdp") 404 else 200) to "{}"
        }
        try {
            val app = RuntimeEnvironment.getApplication()
            RestClient_.getInstance_(app).init(server.baseUrl())
            val page = openProductPage("ABC-1234-01")
            idleMainLooperUntil { page.binding.emptyView.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, page.binding.emptyView.visibility)
            assertEquals(View.GONE, page.binding.scrollView.visibility)
            assertEquals(app.getString(R.string.ops_title), page.binding.emptyView.title.text.toString())

            // The count is taken before the tap because the page may already have asked /ts/pdp
            // more than once; the tap must add exactly one more.
            val asked = requested.count { it == "/ts/pdp" }
            page.binding.emptyView.findViewById<View>(R.id.empty_view_action_button).performClick()
            // Waits for any change in the count, and the next line then requires that change to be
            // exactly one.
            idleMainLooperUntil { requested.count { it == "/ts/pdp" } != asked }
            assertEquals(asked + 1, requested.count { it == "/ts/pdp" })
        } finally {
            server.stop(0)
        }
    }

    /** The page's buy button opens the attribute modal over the page, offering the product's sizes. */
    @Test
    fun buyButtonOpensTheAttributeModalWithTheProductsSizes() {
        val server = serveRoutes(mutableListOf(), "/ts/pdp" to PRODUCT_REPLY)
        try {
            val app = RuntimeEnvironment.getApplication()
            RestClient_.getInstance_(app).init(server.baseUrl())
            val page = openProductPage("ABC-1234-01")
            // The tap waits until page.product is set, so the modal opens with the loaded
            // product's sizes.
            idleMainLooperUntil { page.product != null }
            page.binding.buyButtonModule.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()

            val modal = page.attributeModal!!
            assertTrue(modal.isOpen)
            // The modal must hang directly under the activity's content view.
            assertSame(page.findViewById<ViewGroup>(android.R.id.content), modal.parent)
            assertTrue("sizes in ${shownTexts(modal)}", shownTexts(modal).contains("38"))
        } finally {
            server.stop(0)
        }
    }

    /** The added-to-cart dialog's "go to cart" button runs the buy button's go-to-cart action. */
    @Test
    fun addedToCartDialogGoesToCart() {
        val app = RuntimeEnvironment.getApplication()
        // No server is started here: the result is rendered directly, so no reply is awaited.
        RestClient_.getInstance_(app).init("http://localhost:9/")
        val page = openProductPage("ABC-1234-01")
        var toCart = false
        // setOnClick installs the go-to-cart action the dialog's positive button must run, and
        // rendering a Success result brings up the dialog read below.
        page.binding.buyButtonModule.setOnClick { toCart = true }.render(AddToCartResult.Success())

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.go_to_cart), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(toCart)
    }

    /**
     * Polls for the activity the home screen starts. Between tries it idles the main looper and
     * sleeps 20 ms, and it gives up once WAIT_MS has passed. It returns the first recorded start
     * and fails the test if none appears before the deadline.
     */
    private fun started(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val deadline = System.currentTimeMillis() + WAIT_MS
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("the home screen opened no product page")
    }
}
