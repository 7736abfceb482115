package app.product.longpress

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.nslongpress.view.LongPressWrapper
import br.com.talbetra.ui.longpress.LongPressOverlay
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import java.lang.ref.WeakReference
import java.time.Duration

/**
 * The long press (toggle longPress) as a finger presses, drags and lets go: on a product list
 * card's image, the overlay with its add-to-cart option; on a colour tile of the product page's size
 * choice, the enlarged image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class LongPressTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private val contextBefore = LongPressWrapper.mContext

    /**
     * The companion holds the wrapper only weakly (BaseActivity.onResume's init fills it); the test
     * holds the one it hands to init, so no garbage collection drops it before the views set up.
     */
    @Suppress("unused") private val wrapper = LongPressWrapper().also { LongPressWrapper.instance = WeakReference(it) }

    @After fun restoreWrapper() {
        LongPressWrapper.reset()
        LongPressWrapper.mContext = contextBefore
    }

    /** The product list's card image for a one-product search reply (the product of one size), and the list's content view. */
    private fun openCardImage(productReply: String = PRODUCT_REPLY): Pair<View, ViewGroup> {
        serve("/busca" to """{"total":1,"pageSize":24,"totalPages":1,
            "parentSkus":[{"id":"TEN-1","code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}""",
            "/ts/pdp" to productReply)
        val activity = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.home_nav_to_product_lst, bundleOf("mProductListUrl" to "busca?q=tenis"))
        backEnd.waitFor { activity.findViewById<View>(R.id.lst_grid_image) != null }
        return activity.findViewById<View>(R.id.lst_grid_image) to activity.findViewById(android.R.id.content)
    }

    /** Turns the long press on and points RestClient and ServicesRetrofit at a local back end answering [routes]. */
    private fun serve(vararg routes: Pair<String, String>) {
        turnOnToggles("longPress")
        val url = backEnd.start(*routes).baseUrl()
        useServicesRetrofitAt(url)
        RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init(url)
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Holds [image], then lets go over the overlay's add-to-cart option. */
    private fun letGoOverAddToCart(image: View, content: ViewGroup) {
        touch(image, MotionEvent.ACTION_DOWN, 10f, 10f)
        val where = Rect().also { overlay(content)!!.childViews!!.single().getGlobalVisibleRect(it) }
        touch(image, MotionEvent.ACTION_MOVE, where.exactCenterX(), where.exactCenterY())
        touch(image, MotionEvent.ACTION_UP, where.exactCenterX(), where.exactCenterY())
    }

    private fun overlay(content: ViewGroup) =
        (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<LongPressOverlay>().singleOrNull()

    /**
     * Holding a card's image opens the overlay; letting go over its add-to-cart option loads the
     * product, whose one size goes to the cart, and the overlay closes.
     */
    @Test
    fun holdingACardsImageOffersAddToCartThatAddsTheProduct() {
        val (image, content) = openCardImage()

        touch(image, MotionEvent.ACTION_DOWN, 10f, 10f)
        val option = overlay(content)!!.childViews!!.single()
        assertTrue(texts(option).contains(RuntimeEnvironment.getApplication().getString(R.string.long_press_add_to_cart)))

        val where = Rect().also { option.getGlobalVisibleRect(it) }
        touch(image, MotionEvent.ACTION_MOVE, where.exactCenterX(), where.exactCenterY())
        touch(image, MotionEvent.ACTION_UP, where.exactCenterX(), where.exactCenterY())
        backEnd.waitFor { backEnd.requested.any { it.startsWith("/ts/checkout/api/v2.1/carts/mine/items") } && overlay(content) == null }
        assertTrue(backEnd.requested.toString(), backEnd.requested.any { it.startsWith("/ts/pdp?sku=TEN-1") })
    }

    /** A product reply with no parents shows the mini PDP's network error, whose "try again" asks for the product again. */
    @Test
    fun anEmptyProductReplyShowsTheErrorWhoseRetryAsksAgain() {
        val (image, content) = openCardImage(productReply = "{}")

        letGoOverAddToCart(image, content)
        backEnd.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())

        val asked = backEnd.requested.count { it.startsWith("/ts/pdp?sku=TEN-1") }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        backEnd.waitFor { backEnd.requested.count { it.startsWith("/ts/pdp?sku=TEN-1") } == asked + 1 }
    }

    /** Letting go away from every option closes the overlay without loading anything. */
    @Test
    fun lettingGoAwayFromTheOptionsClosesTheOverlay() {
        val (image, content) = openCardImage()

        touch(image, MotionEvent.ACTION_DOWN, 10f, 10f)
        assertNotNull(overlay(content))
        touch(image, MotionEvent.ACTION_UP, 10f, 10f)

        assertEquals(null, overlay(content))
        assertTrue(backEnd.requested.none { it.startsWith("/ts/pdp") })
    }

    /** Holding a colour tile (a parent with detail images) in the product page's size choice shows its image enlarged, with no options. */
    @Test
    fun holdingAColourTileShowsItsImageEnlarged() {
        serve("/ts/pdp" to PRODUCT_REPLY)
        val pdp = openProductPage("ABC-1234-01")
        backEnd.waitFor { pdp.product != null }
        pdp.binding.buyButtonModule.getChildAt(0).performClick()
        backEnd.waitFor { pdp.attributeModal!!.findViewById<View>(R.id.attribute_product_image) != null }

        touch(pdp.attributeModal!!.findViewById(R.id.attribute_product_image), MotionEvent.ACTION_DOWN, 10f, 10f)
        val shown = overlay(pdp.findViewById(android.R.id.content))!!
        assertEquals(null, shown.childViews)
        assertNotNull(shown.findViewById<View>(R.id.long_press_image))
    }
}
