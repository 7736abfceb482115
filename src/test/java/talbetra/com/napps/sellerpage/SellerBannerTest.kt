/*
 * Drives the seller page end to end against a local back end. It serves a seller, an empty search
 * and one banner, points the app's network clients at that server, and sets remote config so the
 * page asks for that banner by id. After the page is built for seller 123, the test waits for the
 * banner's clickable picture, taps it and checks which screen is started. Remote config defaults
 * are shared process state, so they are put back after the test.
 */
package talbetra.com.napps.sellerpage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.useServicesRetrofitAt

/** The seller page's banner (SellerPageActivity.showShareMessage): shown, and tapped, it opens the banner's product list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SellerBannerTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    @After
    fun restore() {
        initRemoteConfigDefaults()
    }

    @Test
    fun theSellersBannerOpensItsProductList() {
        // The banner's id matches the bannerId set in remote config below. A total of 0 with no
        // parentSkus leaves the page without product cards.
        val url = backEnd.start("/ts/pageofseller/full/123" to """{"seller":{"name":"Loja Parceira"}}""",
            "/ts/v2/search" to """{"total":0,"parentSkus":[]}""",
            "/ts/banners/" to """[{"id":"seller-spotlight","data":{"type":"IMAGE","urlImage":"/i/botas.png",
                "urlTarget":"/busca?q=botas&mi=2_botas","alt":"Botas"},"criteria":{"platform":"APP"}}]""").baseUrl()
        useServicesRetrofitAt(url)
        RestClient_.getInstance_(app).init(url)
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("sellerPage" to """{"productsPreviewQuantity":4,
            "spotlight":{"platform":"app","bannerId":"seller-spotlight","type":"SELLER"}}"""))
        // setDefaultsAsync finishes later, so the page is built only once the new sellerPage value
        // can be read.
        backEnd.waitFor { remote.getString("sellerPage").contains("seller-spotlight") }

        val page = Robolectric.buildActivity(SellerPageActivity::class.java,
            Intent(app, SellerPageActivity::class.java).putExtra(SellerPageActivity.SELLER_ID_EXTRA, 123)).setup().get()
        // Collects, depth first, only image views that have a click listener. For example, a
        // container holding a clickable banner image and a plain icon yields one view, which
        // single() below requires.
        fun pictures(view: View): List<ImageView> = when (view) {
            is ImageView -> listOfNotNull(view.takeIf { it.hasOnClickListeners() })
            is ViewGroup -> (0 until view.childCount).flatMap { pictures(view.getChildAt(it)) }
            else -> emptyList()
        }
        val banner = page.findViewById<ViewGroup>(R.id.seller_banner_container)
        idleMainLooperUntil { pictures(banner).isNotEmpty() }
        pictures(banner).single().performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(BottomNavigationActivity_::class.java.name, opened.component?.className)
        page.finish()
    }
}
