/*
 * Drives the product list in Robolectric against a local back end. Each test turns on the toggle,
 * seeds the remote config's tooltipConfig, and serves a one-product search reply. It then opens
 * the list through the home's navigation and waits for the fulfillment switch. The first test
 * waits for the popup and reads the stored tip row. The second stores a row with zero sessions
 * before opening and checks that no popup appears. close undoes the activity, the remote config
 * defaults and the stored tips, so each test starts from the same state.
 */
package app.tooltip

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.lst.ProductListFragment_
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.localdatasource.AppDatabase
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import kotlin.concurrent.thread

/**
 * With toggle netsGoFilter and a search reply that has Netsgo products, the product list shows its
 * fulfillment switch and, on the first load, the onboarding tip the remote config's tooltipConfig
 * holds for NETSGO_ONBOARDING_LST; the tip's type is stored with its sessions, and a stored type
 * with no sessions left shows no tip.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class NetsGoOnboardingTooltipTest {

    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Null until openNetsGoList builds the activity, so close skips the lifecycle calls when a
     * test fails before that.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        // Restores the defaults, since openNetsGoList changes tooltipConfig on the shared
        // FirebaseRemoteConfig instance.
        initRemoteConfigDefaults()
        // The database instance outlives the test's app: drop the stored tips.
        thread { database().openHelper.writableDatabase.execSQL("DELETE FROM tooltip") }.join()
    }

    private fun database() = GlobalContext.get().get<AppDatabase>()

    /** The "tenis" list with a Netsgo reply, once its fulfillment switch shows. */
    private fun openNetsGoList(): ProductListFragment_ {
        turnOnToggles("netsGoFilter")
        val config = """[{"type":"NETSGO_ONBOARDING_LST","maxSessions":3,"message":"Chega hoje com Netsgo"}]"""
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("tooltipConfig" to config))
        // setDefaultsAsync returns at once; polling until getString gives the new JSON keeps the
        // list from reading the old config.
        waitFor { remote.getString("tooltipConfig") == config }
        // The one-SKU reply with hasNetsGo true is the Netsgo reply the list needs to show its
        // switch.
        useServicesRetrofitAt(backEnd.start("/busca" to """{"total":1,"pageSize":24,"totalPages":1,"hasNetsGo":true,
            "parentSkus":[{"id":"TEN-1","code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}""").baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // Opens the list through the nav graph's action, with the search path as the argument.
        host.navController.navigate(R.id.home_nav_to_product_lst, bundleOf("mProductListUrl" to "busca?q=tenis"))
        // Runs the pending navigation so the list fragment is the host's primary one before it is
        // read.
        ShadowLooper.idleMainLooper()
        val list = host.childFragmentManager.primaryNavigationFragment as ProductListFragment_
        // Waits on the back end until the switch shows, that is, until the search reply has been
        // bound to the view.
        backEnd.waitFor { list.viewHolder?.fulfillmentSwitch?.isShown == true }
        return list
    }

    /**
     * The latest popup window the app opened, or null if none opened.
     */
    private fun tip() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    @Test
    fun theFirstLoadShowsTheTipUnderTheSwitchAndStoresItsSessions() {
        openNetsGoList()

        backEnd.waitFor { tip()?.isShowing == true }
        assertEquals(true, shownTexts(tip()!!.contentView).contains("Chega hoje com Netsgo"))
        var stored: TooltipEntity? = null
        // Reads the row on a joined thread; 3 is the maxSessions seeded in tooltipConfig above.
        thread { stored = database().getTooltipDao().findTooltip("NETSGO_ONBOARDING_LST") }.join()
        assertEquals(3, stored?.maxSessions)
    }

    @Test
    fun aTipWithNoSessionsLeftIsNotShown() {
        // Stores the tip's type with 0 sessions before the list opens, so the first load finds it
        // used up.
        thread { database().getTooltipDao().insert(TooltipEntity("NETSGO_ONBOARDING_LST", 0)) }.join()

        openNetsGoList()
        // No event marks a skipped tip, so the test idles the main looper for about 1.5 s (30 × 50
        // ms) before checking that no popup opened.
        repeat(30) { Thread.sleep(50); ShadowLooper.idleMainLooper() }

        assertEquals(null, tip())
    }
}
