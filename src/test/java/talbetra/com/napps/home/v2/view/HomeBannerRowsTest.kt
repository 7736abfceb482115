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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The home's banner rows (HomeAdapter): a banner's reports (NewHomeFragment's sendImpression and
 * sendClickTracking, written to the debug log as they go to Firebase), a landing target that opens
 * the sub home, and the news feed banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class HomeBannerRowsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    private val host get() = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    private val events = CopyOnWriteArrayList<String>()
    private val log = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { events.add(message) }
    }

    @After
    fun closeHome() {
        Timber.uproot(log)
        controller?.pause()?.stop()?.destroy()
        initRemoteConfigDefaults()
    }

    /**
     * The home laid out by [structure] (with the remote config's [remote] values) and one carousel
     * banner to a landing; returns its tappable picture once shown, the main looper's clock kept still.
     */
    private fun openHome(structure: String, vararg remote: Pair<String, String>): ImageView {
        val app = RuntimeEnvironment.getApplication()
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf<String, Any>("homeStructureConfig" to structure, *remote))
        waitFor { config.getString("homeStructureConfig") == structure }
        val server = backEnd.start("/recommendations/list" to "[]", "/ts/banners/" to """[{"id":"HOME_CARROSSEL",
            "data":{"type":"IMAGE","urlImage":"/i/botas.png","urlTarget":"/landing/botas?mi=1_botas","alt":"Botas"},"criteria":{"platform":"APP"}}]""")
        useServicesRetrofitAt(server.baseUrl())
        RestClient_.getInstance_(app).init(server.baseUrl())
        Timber.plant(log)
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        val rows = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.new_home_recycler_view)
        fun pictures(view: View): List<ImageView> = when (view) {
            is ImageView -> listOfNotNull(view.takeIf { it.hasOnClickListeners() && it.visibility == View.VISIBLE })
            is ViewGroup -> (0 until view.childCount).flatMap { pictures(view.getChildAt(it)) }
            else -> emptyList()
        }
        idleMainLooperUntil { pictures(rows).isNotEmpty() }
        return pictures(rows).single()
    }

    private fun reported(event: String) = events.filter { it.startsWith("Event sent: $event\n") }

    /** A banner seen for a second is reported once as a home promotion view, under its own target, slot and name. */
    @Test
    fun aBannerInViewForASecondReportsItsImpression() {
        openHome("""[{"type":"BANNER_CAROUSEL","idBanner":"HOME_CARROSSEL"}]""")
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS)

        val impression = reported("view_promotion").single()
        assertTrue(impression, impression.contains("Creative Slot: HOME_CARROSSEL\nPromotion Name: Botas\nPromotion ID: /landing/botas\n" +
            "Event Action: Impressions_Home\nEvent Category: Enhanced_Promoview\nEvent Label: 1_botas\n"))
    }

    /** A banner to a landing (toggle subHome) opens that sub home, and its click is reported as a home promotion click. */
    @Test
    fun aLandingBannerOpensTheSubHomeAndReportsItsClick() {
        turnOnToggles("subHome")
        openHome("""[{"type":"BANNER_CAROUSEL","idBanner":"HOME_CARROSSEL"}]""").performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.sub_home_nav, host.navController.currentDestination?.id)
        assertEquals("/landing/botas?mi=1_botas", host.navController.currentBackStackEntry!!.arguments!!.getString("mPathSubHome"))
        val click = reported("select_promotion").single()
        assertTrue(click, click.contains("Creative Name: /i/botas.png\nCreative Slot: HOME_CARROSSEL\nPromotion Name: Botas\n" +
            "Promotion ID: /landing/botas\nEvent Action: Clique_Home\nEvent Category: Enhanced_Promoclick\nEvent Label: 1_botas\nEvent PageType: home"))
    }

    /** The news feed row (toggle newsFeed) shows the remote config's banner, which opens the news feed. */
    @Test
    fun theNewsFeedBannerOpensTheNewsFeed() {
        turnOnToggles("newsFeed")
        openHome("""[{"type":"NEWS_FEED"}]""", "newsFeed" to """{"pageUrl":"https://www.example.com/novidades","banner":{"imageUrl":"/i/novidades.png"}}""")
            .performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.news_feed_nav, host.navController.currentDestination?.id)
    }
}
