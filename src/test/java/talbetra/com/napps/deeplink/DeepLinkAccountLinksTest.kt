package talbetra.com.napps.deeplink

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest

/**
 * Account links (orders, order detail, vouchers, customer area) for a shopper whose store config
 * leaves the web account pages off: each goes to the app's own account screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DeepLinkAccountLinksTest {

    @Test
    fun orderLinksOpenTheOrderScreens() {
        val orders = route("app://br/o/")
        assertEquals("app://navigation/order_list", orders.dataString)
        assertEquals(BottomNavigationActivity_::class.java.name, screenOf(orders))
        assertEquals("app://navigation/detail_order/98765", route("app://br/od/98765").dataString)
    }

    /**
     * A web link is split by universal_links_regex into language, link type and the rest (groups 3
     * to 5) and routed as an app link in the app's scheme (deep_link_scheme): orders, a list, an
     * order, a product.
     */
    @Test
    fun aWebLinkIsRoutedToItsScreen() {
        assertEquals("app://navigation/order_list", route("https://www.example.com/orders?utm_source=x").dataString)
        assertEquals("app://navigation/lst_product/lst/botas", route("https://www.example.com/lst/botas").dataString)
        assertEquals("app://navigation/detail_order/P-1001", route("https://www.example.com/customer-area/orders/order/P-1001").dataString)
        assertEquals("app://navigation/pdp/12345", route("https://www.example.com/pdp/12345").dataString)
    }

    /** The site's root, with or without its "/", opens home, and no link screen is left under it for Back. */
    @Test
    fun theWebRootOpensHome() {
        val link = Robolectric.buildActivity(DeepLinkActivity_::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/"))).setup().get()
        assertEquals("app://navigation/home", nextStarted("the root opened no screen").dataString)
        assertTrue("the link screen stays under home", link.isFinishing)
        assertEquals("app://navigation/home", route("https://www.example.com").dataString)
    }

    /** The web order list, with no trailing "/", opens the order list. */
    @Test
    fun theWebOrderListOpensTheOrderList() {
        assertEquals("app://navigation/order_list", route("https://www.example.com/customer-area/orders").dataString)
    }

    @Test
    fun voucherAndCustomerAreaLinksOpenTheirScreens() {
        assertEquals("app://navigation/voucher_lst", route("app://br/vl/").dataString)
        assertEquals("app://navigation/customer_area/personal-info", route("app://br/customer-area/personal-info").dataString)
    }
}
