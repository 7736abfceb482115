/*
 * Builds the home activity under Robolectric against a local back end that answers a one-product
 * search and a banner list. It then navigates to the product list, waits for a clickable banner
 * image and clicks it. The search reply's bannerId LST_TENIS must come back as the idBanner query
 * of the banners request. The banner's urlTarget busca?q=bota must become the mProductListUrl
 * argument of the new list destination.
 */
package talbetra.com.napps.lst

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The product list's banner: the search reply's bannerId names the banner the list asks the back
 * end for, and a banner whose target is a list opens that product list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductListBannerTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun theListsBannerOpensTheProductListItsTargetNames() {
        val server = backEnd.start("/busca" to """{"total":1,"pageSize":24,"totalPages":1,"bannerId":"LST_TENIS",
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}""",
            "/ts/banners/" to """[{"id":"LST_TENIS","data":{"type":"IMAGE","urlImage":"img.png","urlTarget":"busca?q=bota"},"criteria":{"platform":"APP"}}]""")
        useServicesRetrofitAt(server.baseUrl())
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val nav = host.navController
        nav.navigate(R.id.home_nav_to_product_lst, bundleOf("mProductListUrl" to "busca?q=tenis"))
        // Runs the main looper's pending tasks so the list fragment exists before it is looked up
        // as the primary navigation fragment.
        ShadowLooper.idleMainLooper()
        val list = host.childFragmentManager.primaryNavigationFragment as ProductListFragment_

        // Collects only ImageViews that have a click listener, depth first. An image not yet given
        // a listener is left out, so waiting for a non-empty result waits for a banner that can be
        // clicked.
        fun images(view: View): List<ImageView> = when (view) {
            is ImageView -> listOfNotNull(view.takeIf { it.hasOnClickListeners() })
            is ViewGroup -> (0 until view.childCount).flatMap { images(view.getChildAt(it)) }
            else -> emptyList()
        }
        backEnd.waitFor { images(list.bannerView).isNotEmpty() }
        // The request log is the failure message, so a mismatch shows every path the back end
        // received.
        assertTrue("${backEnd.requested}", backEnd.requested.any { it.startsWith("/ts/banners/?platform=APP&idBanner=LST_TENIS") })
        // single() also fails if more than one clickable image is found in the banner view.
        images(list.bannerView).single().performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.lst_product_nav, nav.currentDestination?.id)
        assertEquals("busca?q=bota", nav.currentBackStackEntry!!.arguments!!.getString("mProductListUrl"))
    }
}
