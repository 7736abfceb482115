/*
 * Each test turns a toggle on, opens the "tenis" list from the home through openList, and checks
 * what that toggle starts. The suggestions test caps suggestions at two through the remote config
 * defaults, so three sent suggestions show as two. Tapping the second suggestion goes to the
 * search destination with that query as mTitle. The update test plants a Timber tree and makes a
 * fake Play update manager report an update, then waits until the offline-data message is logged
 * twice. close runs after every test, tearing down the activity and restoring the remote config
 * defaults so a cap set here does not reach other tests.
 */
package talbetra.com.napps.lst

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Parts of the product list that toggles start: the query suggestions (searchSuggestion) and the
 * update check (weltaLor).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductListTogglesTest {

    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Nullable so close can skip the teardown when a test fails before openList sets it.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        initRemoteConfigDefaults()
    }

    /** The "tenis" search list opened from the home, its one-product search reply ending in [more], with the back end also answering [routes]. */
    private fun openList(more: String = "", vararg routes: Pair<String, String>): NavHostFragment {
        // [more] is spliced in just before the reply's closing brace, so a non-empty value must
        // begin with a comma, as the suggestions string does.
        useServicesRetrofitAt(backEnd.start("/busca" to """{"total":1,"pageSize":24,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]$more}""", *routes).baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.home_nav_to_product_lst, bundleOf("mTitle" to "tenis", "mProductListUrl" to "busca?q=tenis"))
        ShadowLooper.idleMainLooper()
        return host
    }

    /** The search reply's suggestions, capped by the remote config's maxSearchSuggestions, show above the list; a tapped one opens the search screen on its term. */
    @Test
    fun theCappedSuggestionsShowAndATappedOneOpensItsSearch() {
        turnOnToggles("searchSuggestion")
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("maxSearchSuggestions" to 2))
        // setDefaultsAsync completes later; the list must not open before the cap reads 2.
        waitFor { remote.getLong("maxSearchSuggestions") == 2L }
        val host = openList(""","suggestions":[{"query":"tenis azul"},{"query":"tenis preto"},{"query":"bota"}]""")
        val suggestions = (host.childFragmentManager.primaryNavigationFragment as ProductListFragment_).suggestionView!!

        backEnd.waitFor { texts(suggestions).isNotEmpty() }
        // Three suggestions are sent and two are shown: the cap keeps the first two, in the
        // reply's order.
        assertEquals(listOf("tenis azul", "tenis preto"), texts(suggestions))
        (suggestions.getChildAt(0) as android.view.ViewGroup).getChildAt(1).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.search_nav, host.navController.currentDestination?.id)
        assertEquals("tenis preto", host.navController.currentBackStackEntry!!.arguments!!.getString("mTitle"))
    }

    /** With an update out on Play, the list, like the home before it, reads the stored update communication (PostalCodeListener). */
    @Test
    fun withAnUpdateOutTheListChecksTheStoredCommunicationToo() {
        val logged = CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
        }
        Timber.plant(tree)
        try {
            turnOnToggles("weltaLor")
            // Declared in Koin before the activity is built, so the screens get the fake manager;
            // 999 is the available version code it reports.
            GlobalContext.get().declare<AppUpdateManager>(FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(999) })
            openList("", "/ts/version/details" to """{"typeBlock":"FREE","title":"","message":"","date":"","expiration_interval":24}""")

            // The tree records every log line, so the count is over everything logged; two matches
            // means the home and then the list each read the stored communication.
            backEnd.waitFor { logged.count { it == "Offline data recovered" } == 2 }
        } finally {
            // Uprooted in finally so the tree stops collecting for later tests even when the wait
            // fails.
            Timber.uproot(tree)
        }
    }
}
