/*
 * Checks two seller parts that appear only with the sellerPage toggle on. Each test calls serve,
 * which points both network clients at one local server, then drives a real screen: the product
 * page's seller sheet, or a product list reached by navigating from the home activity. The shared
 * seller reply supplies the values both tests assert: 12 reviews for the sheet's plural text and
 * 4.5 for the banner's rating.
 */
package talbetra.com.napps.sellerpage

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import app.pdp.listeners.SellerPageBottomSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.lst.ProductListFragment_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/** With the seller page on: the product page's seller sheet header and a seller's product list banner, each against a local back end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SellerPartsTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    /**
     * numberOfReviews 12 feeds the plural asserted in the first test, and stars and average of 4.5
     * feed the rating text awaited in the second.
     */
    private val seller = """{"name":"Loja Sete","logoUrl":"","productQuality":true,"recommendedBuy":false,
        "rating":{"numberOfReviews":12,"stars":4.5,"average":4.5,"qualifiedStamp":true},"banners":[]}"""

    /** SellerHeaderSimpleModule: the seller sheet's header shows the back end's seller, and its button opens that seller's page. */
    @Test
    fun sellerSheetHeaderShowsTheSellerAndOpensItsPage() {
        turnOnToggles("sellerPage")
        // replace turns every "id":"0" in the product reply into "id":"7". That is the seller id
        // the simple seller route and the started intent's extra expect.
        serve("/ts/pdp" to PRODUCT_REPLY.replace("\"id\":\"0\"", "\"id\":\"7\""), "/ts/pageofseller/simple/7" to seller)
        val pdp = openProductPage("ABC-1234-01")
        // The seller view is tapped only after the product has loaded.
        backEnd.waitFor { pdp.product != null }
        pdp.binding.sellerView.performClick()
        // The safe cast and == true keep the wait going while the sheet is absent, has no view
        // yet, or lacks the seller's name.
        backEnd.waitFor { (pdp.supportFragmentManager.findFragmentByTag("BottomSheetDialogFragment") as? DialogFragment)?.view?.let { texts(it).contains("Loja Sete") } == true }
        val sheet = pdp.supportFragmentManager.findFragmentByTag("BottomSheetDialogFragment") as SellerPageBottomSheet
        // The quantity and the format argument are both 12, as in the served numberOfReviews.
        assertEquals(app.resources.getQuantityString(R.plurals.seller_header_evaluation, 12, 12),
            sheet.requireView().findViewById<TextView>(R.id.seller_header_simple_number_reviews).text.toString())

        sheet.requireView().findViewById<View>(R.id.seller_simple_more).performClick()
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(SellerPageActivity::class.java.name, opened?.component?.className)
        // The default of 0 makes a missing extra fail the assertion.
        assertEquals(7, opened.getIntExtra("sellerIdExtra", 0))
    }

    /** SellerPagerBannerModule: a list of one seller's products shows that seller's banner with its rating, asked by the search location's banner. */
    @Test
    fun aSellersProductListShowsTheSellersBanner() {
        turnOnToggles("sellerPage")
        serve("/busca" to """{"total":1,"pageSize":24,"totalPages":1,"parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}""",
            "/ts/pageofseller/banner" to seller)
        val remote = FirebaseRemoteConfig.getInstance()
        // Besides the spotlight, this value sets a search banner, whose bannerId the list must
        // send.
        val stored = remote.setDefaultsAsync(mapOf<String, Any>("sellerPage" to """{"productsPreviewQuantity":4,
            "spotlight":{"platform":"app","bannerId":"seller-spotlight","type":"SELLER"},"search":{"platform":"app","bannerId":"seller-search","type":"SELLER"}}"""))
        backEnd.waitFor { stored.isComplete }
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // The list URL filters by sellers=7, the seller the banner is asked for.
        host.navController.navigate(R.id.home_nav_to_product_lst, bundleOf("mProductListUrl" to "busca?q=tenis&sellers=7"))
        // Runs the pending navigation, so the list fragment becomes the host's primary navigation
        // fragment.
        ShadowLooper.idleMainLooper()
        val list = host.childFragmentManager.primaryNavigationFragment as ProductListFragment_

        val rating = list.sellerBannerModule.findViewById<TextView>(R.id.sellerPageAvaluation)
        backEnd.waitFor { rating.isShown && rating.text.toString() == "4.5" }
        // The failure message lists every request made. The expected query joins sellerId 7 from
        // the list URL with idBanner from the search entry set above.
        assertTrue("${backEnd.requested}", backEnd.requested.any { it.startsWith("/ts/pageofseller/banner?sellerId=7&idBanner=seller-search&platform=app") })
    }

    /** Points RestClient and the app's ServicesRetrofit at a local back end answering [routes]. */
    private fun serve(vararg routes: Pair<String, String>) {
        val url = backEnd.start(*routes).baseUrl()
        RestClient_.getInstance_(app).init(url)
        useServicesRetrofitAt(url)
    }
}
