/*
 * Follows an order review link from the home screen to the web page it opens, with Robolectric
 * recording activity starts instead of running them. The link is built from the app's own string
 * resource with P-123 as its argument, so it matches whatever link format the app defines. The
 * recorded intent then builds the order review activity, and the web view's last loaded url is
 * read through its shadow.
 */
package talbetra.com.napps.orderreview

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest

/**
 * The order review link opens the home screen, which opens the order review page for the link's
 * path: the page loads that path under the after-sales web address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class OrderReviewActivityTest {

    @Test
    fun theOrderReviewLinkLoadsItsPathInTheWebView() {
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.navigation_order_review_webview, "P-123")))
            .setClassName(app, BottomNavigationActivity_::class.java.name)
        Robolectric.buildActivity(BottomNavigationActivity_::class.java, link).setup()
        // Idling the main looper lets the home screen handle the link before the recorded start is
        // read.
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(OrderReviewActivity::class.java.name, opened?.component?.className)

        val page = Robolectric.buildActivity(OrderReviewActivity::class.java, opened).setup().get()
        // Expected: the after-sales base address, the path P-123, then the isDeepLink and
        // isWebview flags.
        assertEquals(
            app.getString(R.string.after_sales_webview_url_base) + "P-123?isDeepLink=true&isWebview=true",
            shadowOf(page.binding.webview.findViewById<WebView>(R.id.container_webview)).lastLoadedUrl
        )
    }
}
