package talbetra.com.napps.exchange

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.WAIT_MS
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import java.time.Duration
import talbetra.com.napps.splash.initRemoteConfigDefaults

/**
 * The signed-in customer's exchanges, opened by the app's my_exchange_list link: the first page
 * is asked for in the page size of the remote config's in-app defaults and the back end's
 * exchanges are listed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ExchangeListFragmentTest {

    @Test
    fun theFirstPageOfExchangesIsListed() = withList { host, queries ->
        val shown = waitForRows(host)
        println("shown: $shown")
        assertEquals(R.id.my_exchange_list_nav, host.navController.currentDestination?.id)
        assertEquals("size=5", queries.first())
        assertTrue("$shown", shown.containsAll(listOf("4321", "P-77")))
    }

    /** Back on the list from another screen, the list's new view shows the exchanges again. */
    @Test
    fun backOnTheListItsNewViewListsTheExchanges() = withList { host, _ ->
        waitForRows(host)
        host.navController.navigate(R.id.aboutFragment)
        shadowOf(Looper.getMainLooper()).idle()
        host.navController.popBackStack()
        val shown = waitForRows(host)
        assertTrue("$shown", shown.containsAll(listOf("4321", "P-77")))
    }

    /** The list opened by its link, signed in, against a back end that notes each request's query. */
    private fun withList(block: (NavHostFragment, List<String?>) -> Unit) {
        val queries = CopyOnWriteArrayList<String?>()
        val server = startLocalBackEnd { exchange ->
            queries.add(exchange.requestURI.query)
            200 to EXCHANGES
        }
        val app = RuntimeEnvironment.getApplication()
        try {
            useServicesRetrofitAt(server.baseUrl())
            initRemoteConfigDefaults()
            KoinJavaComponent.get<Prefs_>(Prefs_::class.java).accessToken().put("token")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.navigation_my_exchange_list)))
                .setClassName(app, BottomNavigationActivity_::class.java.name)
            val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
            block(home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment, queries)
        } finally {
            server.stop(0)
        }
    }

    /** The texts the shown list's view holds once it lists the exchange 4321 (or [WAIT_MS] has passed). */
    private fun waitForRows(host: NavHostFragment): List<String> {
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + WAIT_MS
        while (!shown.contains("4321") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shown = texts(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        }
        return shown
    }

    private companion object {
        const val EXCHANGES = """{"requests":[{"rmaProcess":4321,"orderNumber":"P-77","refundOption":"VOUCHER",
            "rmaProcessDate":"2026-02-01T10:00","tracking":{"lastStage":{"date":"2026-02-01T10:00:00","type":"OPENING_EXCHANGE_PROCESS"},
            "stages":[{"date":"2026-02-01T10:00:00","type":"OPENING_EXCHANGE_PROCESS"},{"type":"PRODUCT_SHIPPED"}]}}],
            "nextPageDate":"2026-01-01"}"""
    }
}
