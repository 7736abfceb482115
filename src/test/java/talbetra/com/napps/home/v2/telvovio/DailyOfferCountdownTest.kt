/*
 * Opens the home through BottomNavigationActivity_ with the remote config holding a single
 * DAILY_OFFER row. The Retrofit services and RestClient_ both point at a local back end serving a
 * SKU_LIST banner whose end lies 62.5 minutes ahead. Setup waits until the product and the minutes
 * counter show. One test moves the main looper's clock past the end and expects the product to be
 * gone; the other checks that nothing covers the list, the product title or the price. After each
 * test the activity is torn down and remote config defaults are restored.
 */
package talbetra.com.napps.home.v2.telvovio

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.assertSeenApart
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.coveringViews
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import java.time.Duration
import java.time.Instant

/** The home's daily offer (TelvoVioModule, TelvoVioView) counting down to its banner's end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DailyOfferCountdownTest {

    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Kept so the After hook can pause, stop and destroy the activity; it stays null if a test
     * fails before building it, hence the safe calls.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null

    @After
    fun closeHome() {
        controller?.pause()?.stop()?.destroy()
        initRemoteConfigDefaults()
    }

    /** The home with a daily offer ending in 62.5 minutes, once the offer shows; its list of rows. */
    private fun openHomeWithOffer(): RecyclerView {
        turnOnToggles("telvoVio")
        val structure = """[{"type":"DAILY_OFFER","platform":"APP_OFERTA"}]"""
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("homeStructureConfig" to structure))
        // setDefaultsAsync returns before the value can be read, so this polls until getString
        // gives the structure back before the home is built.
        waitFor { remote.getString("homeStructureConfig") == structure }
        // 62 minutes 30 seconds ahead means 1 whole hour and 2 whole minutes remain, so the
        // counter reads "01" hours and "02" minutes while the 30 seconds run down.
        val end = Instant.now().plus(Duration.ofMinutes(62).plusSeconds(30)).toEpochMilli()
        val server = backEnd.start("/recommendations/list" to "[]", "/ts/pdp" to PRODUCT_REPLY,
            "/ts/banners/" to """[{"id":"OFERTA","data":{"type":"SKU_LIST","skus":["ABC-1234-01"],"headline":"Oferta do dia","subtitle":"Só hoje"},
                "criteria":{"platform":"APP_OFERTA","endDateMillis":$end}}]""")
        useServicesRetrofitAt(server.baseUrl())
        RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init(server.baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val rows = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.new_home_recycler_view)
        // Waiting for minutes "02" as well as the product means the countdown has already been
        // filled from the banner's end time before anything is asserted.
        backEnd.waitFor { texts(rows).contains("Tênis de Corrida Leve") && rows.findViewById<TextView>(R.id.countdown_minutes_number)?.text == "02" }
        return rows
    }

    /** The offer shows its title and the hours and minutes left until its end (server time), each apart, and leaves the home when it ends. */
    @Test
    fun theDailyOfferCountsDownToItsEndAndThenLeavesTheHome() {
        val rows = openHomeWithOffer()

        assertEquals("01", rows.findViewById<TextView>(R.id.countdown_hours_number).text.toString())
        assertSeenApart(*listOf(R.id.daily_offer_title, R.id.daily_offer_subtitle, R.id.countdown_hours_number,
            R.id.countdown_minutes_number, R.id.countdown_seconds_number).map { rows.findViewById<TextView>(it) }.toTypedArray())
        // idleFor moves the main looper's clock 63 minutes, past the 62.5-minute end, and runs the
        // callbacks that fall due along the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(63))
        assertFalse(texts(rows).contains("Tênis de Corrida Leve"))
    }

    /** Nothing of the home lies over its list, and the offer's name and price lie over nothing else of its row. */
    @Test
    fun theHomeListAndTheOffersNameAndPriceAreUncovered() {
        val rows = openHomeWithOffer()
        // Runs the main-thread work still pending, so coveringViews compares views that have
        // finished updating.
        ShadowLooper.idleMainLooper()

        assertEquals(emptyList<View>(), coveringViews(rows, rows.parent as View))
        val title = rows.findViewById<View>(R.id.daily_offer_product_title)
        assertEquals(emptyList<View>(), coveringViews(title, title.parent as View))
        assertEquals(emptyList<View>(), coveringViews(rows.findViewById(R.id.daily_offer_product_price), title.parent as View))
    }
}
