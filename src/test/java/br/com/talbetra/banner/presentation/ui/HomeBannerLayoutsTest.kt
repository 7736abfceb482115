/*
 * Seeds homeStructureConfig with seven banner row types, each with the id B<n>. A local server
 * answers each banner request with one image that targets seller page n, answers recommendations
 * with an empty list, and answers anything else with {}. The test scrolls to each row, waits for a
 * tappable view, taps it and checks the started seller page intent. At the end, every id must have
 * been requested. closeHome tears down the activity and the server and restores the remote config
 * defaults.
 */
package br.com.talbetra.banner.presentation.ui

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.sellerpage.SellerPageActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The home's banner rows other than the single and full-width ones, as the remote config's
 * homeStructureConfig names them (BannerView picks the layout by the row's type through
 * BannerFactory): each asks the back end for its banner id, shows it, and a tap follows its target.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class HomeBannerLayoutsTest {

    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    private var server: HttpServer? = null

    @After
    fun closeHome() {
        controller?.pause()?.stop()?.destroy()
        server?.stop(0)
        initRemoteConfigDefaults()
    }

    /** The first view in [view]'s tree (itself excluded) that takes taps. */
    private fun tappable(view: View): View? = (view as? ViewGroup)?.let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.firstNotNullOfOrNull { it.takeIf(View::hasOnClickListeners) ?: tappable(it) }
    }

    /**
     * Every row type in turn (the n-th from 1), its banner (id B<n>) targeting seller page <n>: the row shows it, its
     * card shows the banner's title, and a tap opens that seller's page.
     */
    @Test
    fun eachBannerRowShowsItsBannerAndATapOpensItsTarget() {
        val types = listOf("BANNER_SLIDER_2", "BANNER_SLIDER_HORIZONTAL", "BANNER_CARDS_SLIDER_HORIZONTAL", "BANNER_TRIO_HORIZONTAL",
            "BANNER_HORIZONTAL", "BANNER_GRID", "SELLER_PAGE_HOME")
        // n is 0-based here, so the first type gets B1, and BANNER_GRID at index 5 gets B6.
        val structure = types.mapIndexed { n, type -> """{"type":"$type","idBanner":"B${n + 1}"}""" }.joinToString(",", "[", "]")
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("homeStructureConfig" to structure))
        waitFor { remote.getString("homeStructureConfig") == structure }
        // Written on the server's threads and read on the test's, hence a copy-on-write list.
        val requested = CopyOnWriteArrayList<String>()
        server = startLocalBackEnd { exchange ->
            requested += exchange.requestURI.toString()
            // Pulls the id out of the query, so idBanner=B3 gives B3; it is null when there is no
            // query or no id.
            val id = Regex("idBanner=(B\\d+)").find(exchange.requestURI.query.orEmpty())?.groupValues?.get(1)
            when {
                exchange.requestURI.path == "/recommendations/list" -> 200 to "[]"
                // id.drop(1) strips the B, so B3 targets sellerpage/3 and is titled Loja 3.
                id != null -> 200 to """[{"id":"$id","data":{"type":"IMAGE_LIST","images":[{"urlImage":"$id.png",
                    "urlTarget":"sellerpage/${id.drop(1)}","title":"Loja ${id.drop(1)}"}]},"criteria":{"platform":"APP"}}]"""
                else -> 200 to "{}"
            }
        }
        useServicesRetrofitAt(server!!.baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val rows: RecyclerView = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.new_home_recycler_view)

        types.indices.forEach { n ->
            rows.scrollToPosition(n)
            ShadowLooper.idleMainLooper()
            // A lambda, because the row's view holder may be missing or replaced until the row
            // binds.
            val row = { rows.findViewHolderForAdapterPosition(n)?.itemView }
            // The failure message lists the requests so far, showing which banner call never came.
            waitFor({ "${types[n]}: requests $requested" }) { row()?.let(::tappable) != null }
            // Only the cards slider row is checked for its banner's title text.
            if (types[n] == "BANNER_CARDS_SLIDER_HORIZONTAL") assertEquals(true, texts(row()!!).contains("Loja ${n + 1}"))

            tappable(row()!!)!!.performClick()
            ShadowLooper.idleMainLooper()
            val opened = shadowOf(app).nextStartedActivity
            // types[n] serves as the failure message, naming the row that opened the wrong screen.
            assertEquals(types[n], SellerPageActivity::class.java.name, opened?.component?.className)
            // The seller id arrives as an int extra, so sellerpage/3 gives 3; -1 means the extra
            // was missing.
            assertEquals(types[n], n + 1, opened.getIntExtra("sellerIdExtra", -1))
        }
        // Each id must appear in a banner request whose query starts with platform=APP.
        assertEquals(true, types.indices.all { n -> requested.any { it.startsWith("/ts/banners/?platform=APP&idBanner=B${n + 1}") } })
    }
}
