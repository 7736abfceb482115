/*
 * Starts the bottom-navigation activity with the cart deep link and runs the main looper until the
 * work it has queued is done. It then checks the current destination, the fragment's type, the URL
 * the single WebView last loaded, and that JavaScript is enabled.
 */
package app.cart

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.core.util.CurrentCampaign
import com.shoestock.R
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
import talbetra.com.napps.cart.CartFragment_
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest

/**
 * The cart tab as its link in the navigation graph opens it (the app started as in AppStartTest):
 * the cart is a web page, loaded with the current campaign.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class CartScreenTest {

    @Test
    fun theCartLinkShowsTheCartPageWithTheCampaign() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("app://navigation/cart"))
            .setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
        // Pending main-looper work is run so that navigation and the page load have happened
        // before anything is read.
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

        assertEquals(R.id.cart_nav, host.navController.currentDestination?.id)
        val cart = host.childFragmentManager.primaryNavigationFragment as CartFragment_
        val page = webViews(cart.requireView()).single()
        // The expected URL is the cart format string filled with the campaign current at assertion
        // time. So it matches only if the fragment loaded with that same campaign.
        val expected = app.getString(R.string.cart_webview_url_base, CurrentCampaign.getInstance().currentCampaign)
        assertEquals(expected, shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)
    }

    /**
     * A depth-first walk; together with single() above, it requires exactly one WebView in the
     * cart's view.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
