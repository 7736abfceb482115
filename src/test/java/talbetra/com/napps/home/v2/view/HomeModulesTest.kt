/*
 * Each test writes a homeStructureConfig into the remote config defaults and starts a local back
 * end with routes for the rows it names. It points the Retrofit services and RestClient_ at that
 * back end, builds BottomNavigationActivity_, and returns the home fragment's RecyclerView. Tests
 * wait until the replies show up in that list. Taps are then checked against the nav controller's
 * current destination and its arguments, or against the activities recorded on the application's
 * shadow. The After hook destroys the activity and restores remote config defaults.
 */
package talbetra.com.napps.home.v2.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.tapText
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The home screen's rows as the remote config's homeStructureConfig lays them out (NewHomePresenter,
 * HomeAdapter), each filled from the local back end, and where their taps lead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class HomeModulesTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    /**
     * Looked up again on each use, so it follows the host after navigation; it throws if used
     * before openHome sets controller.
     */
    private val nav get() = (controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController

    @After
    fun closeHome() {
        controller?.pause()?.stop()?.destroy()
        initRemoteConfigDefaults()
    }

    /** The home's rows, laid out by [structure], with the back end answering [routes] (and no recommendations unless one is given). */
    private fun openHome(structure: String, vararg routes: Pair<String, String>): RecyclerView {
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("homeStructureConfig" to structure))
        // setDefaultsAsync returns before the value can be read, so this polls until the new
        // structure is readable before the home is built.
        waitFor { remote.getString("homeStructureConfig") == structure }
        // The empty recommendations route comes after the caller's routes; the two recommendation
        // tests pass their own /recommendations/list reply and expect it to be the one served.
        val server = backEnd.start(*routes, "/recommendations/list" to "[]")
        useServicesRetrofitAt(server.baseUrl())
        RestClient_.getInstance_(app).init(server.baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        // Runs the main-thread work queued during setup before the nav host's primary fragment and
        // its view are looked up.
        ShadowLooper.idleMainLooper()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.new_home_recycler_view)
    }

    /**
     * Drains every started activity and keeps each one's data string in start order.
     */
    private fun startedLinks() = generateSequence { shadowOf(app).nextStartedActivity }.map { it.dataString }.toList()

    /** The featured categories row: a landing opens the sub home (toggle subHome), a list link goes out as the app's list link. */
    @Test
    fun featuredCategoriesOpenTheSubHomeOrTheirLink() {
        turnOnToggles("subHome")
        // One category of each kind: Tênis points to a /lst path and Botas to a /landing path.
        val rows = openHome("""[{"type":"MENU_CATEGORY"}]""", "/ts/featured-categories" to """[
            {"title":"Tênis","url":"/lst/tenis","imageUrl":"/i/t.png","highlight":true,"order":1},
            {"title":"Botas","url":"/landing/botas","imageUrl":"/i/b.png","highlight":false,"order":2}]""")
        backEnd.waitFor { texts(rows).contains("Botas") }
        assertEquals(listOf("Tênis", "Botas"), texts(rows))

        tapText(rows, "Botas")
        assertEquals(R.id.sub_home_nav, nav.currentDestination?.id)
        assertEquals("/landing/botas", nav.currentBackStackEntry!!.arguments!!.getString("mPathSubHome"))

        tapText(rows, "Tênis")
        // A list link leaves as an activity start whose data is navigation_lst_product filled with
        // the url minus its leading slash, so "/lst/tenis" becomes "lst/tenis".
        assertEquals(app.getString(R.string.navigation_lst_product, "lst/tenis"), startedLinks().first())
    }

    /** A carousel banner row asks for its banner id, and its page opens the product list its target names. */
    @Test
    fun theBannerCarouselOpensTheListItsTargetNames() {
        val rows = openHome("""[{"type":"BANNER_CAROUSEL","idBanner":"HOME_CARROSSEL"}]""",
            "/ts/banners/" to """[{"id":"HOME_CARROSSEL","data":{"type":"IMAGE","urlImage":"img.png","urlTarget":"busca?q=bota"},"criteria":{"platform":"APP"}}]""")
        // Walks the view tree collecting ImageViews with click listeners; the carousel's page is
        // the only one expected, so single fails on none or several.
        fun pages(view: View): List<ImageView> = when (view) {
            is ImageView -> listOfNotNull(view.takeIf { it.hasOnClickListeners() })
            is ViewGroup -> (0 until view.childCount).flatMap { pages(view.getChildAt(it)) }
            else -> emptyList()
        }
        backEnd.waitFor { pages(rows).isNotEmpty() }

        pages(rows).single().performClick()
        ShadowLooper.idleMainLooper()

        // The banner request must begin with platform=APP followed by the row's idBanner, in that
        // order, since the check uses startsWith.
        assertEquals(true, backEnd.requested.any { it.startsWith("/ts/banners/?platform=APP&idBanner=HOME_CARROSSEL") })
        assertEquals(R.id.lst_product_nav, nav.currentDestination?.id)
        // The banner's urlTarget "busca?q=bota" reaches the list destination unchanged as
        // mProductListUrl.
        assertEquals("busca?q=bota", nav.currentBackStackEntry!!.arguments!!.getString("mProductListUrl"))
    }

    /** A recommendation row shows its showcase; a second slot with no recommendation left to fill it is dropped. */
    @Test
    fun recommendationRowsShowTheShowcasesThereAre() {
        // Two RECOMMENDATION slots, at positions 0 and 1, but the reply holds a single showcase.
        val rows = openHome("""[{"type":"RECOMMENDATION","position":0},{"type":"RECOMMENDATION","position":1}]""",
            "/recommendations/list" to """[{"title":"Para você","name":"home","id":"r1",
                "recommendations":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}]""")
        backEnd.waitFor { texts(rows).contains("Para você") }

        // A count of 1 means the slot at position 1, with no showcase left for it, is left out
        // rather than shown empty.
        assertEquals(1, rows.adapter!!.itemCount)
        // salePrice 19990 is in cents and shows as "R$ 199,90".
        assertEquals(true, shownTexts(rows).containsAll(listOf("Tênis Azul", "R$ 199,90")))
        tapText(rows, "Tênis Azul")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened?.component?.className)
        assertEquals("TEN-1", opened.getStringExtra("mProductCode"))
    }

    /** A recommendations reply the app cannot read still lays out the home: the other rows show and the slot is dropped. */
    @Test
    fun aFailedRecommendationsReplyStillShowsTheOtherRows() {
        // "{}" is an object where a list of showcases is expected, so the recommendations reply
        // cannot be read.
        val rows = openHome("""[{"type":"MENU_CATEGORY"},{"type":"RECOMMENDATION","position":0}]""",
            "/ts/featured-categories" to """[{"title":"Tênis","url":"/lst/tenis","imageUrl":"/i/t.png","highlight":true,"order":1}]""",
            "/recommendations/list" to "{}")
        backEnd.waitFor { texts(rows).contains("Tênis") }

        // A count of 1: the categories row remains and the recommendation slot is left out.
        assertEquals(1, rows.adapter!!.itemCount)
    }

    /** The daily offer (toggle telvoVio) loads each sku its banner lists and shows it under the banner's headline; a tap opens that product. */
    @Test
    fun theDailyOfferShowsItsProductsAndOpensOne() {
        turnOnToggles("telvoVio")
        // The shared product reply gets an installment object inserted before "seller": 5
        // installments of 3998 cents against a full amount of 19990.
        val rows = openHome("""[{"type":"DAILY_OFFER","platform":"APP_OFERTA"}]""",
            "/ts/banners/" to """[{"id":"OFERTA","data":{"type":"SKU_LIST","skus":["ABC-1234-01"],"headline":"Oferta do dia","subtitle":"Só hoje"},
                "criteria":{"platform":"APP_OFERTA"}}]""",
            "/ts/pdp" to PRODUCT_REPLY.replace("\"available\":true,\"seller\"",
                "\"available\":true,\"installment\":{\"numberOfInstallments\":5,\"amountInCents\":3998,\"fullAmountInCents\":19990},\"seller\""))
        backEnd.waitFor { texts(rows).contains("Tênis de Corrida Leve") }

        // "R$ 199,90" is the full amount of 19990 cents.
        assertEquals(true, shownTexts(rows).containsAll(listOf("Oferta do dia", "Só hoje", "R$ 199,90")))
        tapText(rows, "Tênis de Corrida Leve")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened.component?.className)
        assertEquals("ABC-1234-01", opened.getStringExtra("mProductCode"))
    }
}
