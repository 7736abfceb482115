package talbetra.com.napps.recommendation

import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import java.util.concurrent.TimeUnit

/**
 * Recommendation showcases where the app shows them: the home's row (HomeAdapter's
 * HomeRecommendationModule), which reports the products its carousel scrolls into view, and the
 * search screen's showcase of the products the back end recommends for a typed term.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class RecommendationImpressionsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    private val host get() = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        initRemoteConfigDefaults()
    }

    private fun products(count: Int) = (1..count).joinToString(",") { """{"code":"MOD-$it","name":"Modelo $it","salePrice":19990,"listPrice":19990}""" }

    private fun openApp(vararg routes: Pair<String, String>) {
        val server = backEnd.start(*routes)
        useServicesRetrofitAt(server.baseUrl())
        RestClient_.getInstance_(app).init(server.baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        ShadowLooper.idleMainLooper()
    }

    private fun carousel(view: View): RecyclerView? = when (view) {
        is RecommendationView -> view.recyclerView
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { carousel(view.getChildAt(it)) }
        else -> null
    }

    /** Opens the home with an eight-product showcase, scrolls it to its end and returns the list impressions reported. */
    private fun homeShowcaseReportsAfterScrollingToItsEnd(): List<String> {
        val structure = """[{"type":"RECOMMENDATION","position":0}]"""
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("homeStructureConfig" to structure))
        waitFor { remote.getString("homeStructureConfig") == structure }
        // A finger scrolls the carousel, so the window is in touch mode: no card holds the focus that would pull the carousel back.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true)
        openApp("/recommendations/list" to """[{"title":"Para você","name":"home","id":"r1","recommendations":[${products(8)}]}]""")
        val rows = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<RecyclerView>(R.id.new_home_recycler_view)
        backEnd.waitFor { carousel(rows)?.childCount?.let { it > 0 } == true }

        carousel(rows)!!.smoothScrollToPosition(7)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        return ShadowLog.getLogsForTag("view_item_list").map { it.msg }
    }

    /** Scrolling the home's showcase to its end reports the products past the first three as a home showcase impression. */
    @Test
    fun theHomeShowcaseReportsTheProductsItScrollsIntoView() {
        val reports = homeShowcaseReportsAfterScrollingToItsEnd()
        assertTrue(reports.toString(), reports.any { it.contains("eventCategory=home:nordalia:vitrine") && it.contains("item_name=Modelo 8") })
    }

    /** The home showcase's impression names each product by its code. */
    @Test
    fun theHomeShowcasesImpressionNamesEachProductByItsCode() {
        val reports = homeShowcaseReportsAfterScrollingToItsEnd().filter { it.contains("item_name=Modelo 8") }
        assertTrue(reports.toString(), reports.isNotEmpty() && reports.all { it.contains("item_id=MOD-8") })
    }

    /** With search recommendations on, a typed term shows the back end's recommended products under the suggestions. */
    @Test
    fun aTypedTermShowsTheRecommendedProducts() {
        turnOnToggles("recommendationsSearch")
        openApp("/v2/autocomplete" to """{"suggestions":["tenis azul"],"parentSkus":[${products(2)}]}""", "/recommendations/list" to "[]")
        controller!!.get().searchStubContainer!!.performClick()
        ShadowLooper.idleMainLooper()
        val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment
        // The field's first (empty) text reaches the screen after the 400 ms debounce; a user types after it.
        idleMainLooperUntil { search.currentTerm != null }
        val field = controller!!.get().mSearchText
        field.requestFocus()
        field.setText("tenis")

        idleMainLooperUntil { texts(search.suggestionsContainer!!).contains("Modelo 2") }
        val shown = texts(search.suggestionsContainer!!)
        assertTrue("$shown; requests: ${backEnd.requested}", shown.containsAll(listOf("tenis azul", "Modelo 1", "Modelo 2")))
    }
}
