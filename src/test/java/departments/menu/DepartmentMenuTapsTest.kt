/*
 * Each test starts a local back end that serves canned department JSON and points the app's REST
 * clients at it. It then builds the home activity with Robolectric and navigates its nav host to
 * the menu tab. Rows are tapped by their visible text, and the results are checked through the
 * NavController's current destination and its arguments. The activity is torn down after every
 * test, and the failure test runs its own server, which it stops itself.
 */
package departments.menu

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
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
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.tapText
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import talbetra.com.napps.view.EmptyView

/**
 * Taps on the department menu tab's rows (DepartmentClickListener): a department with children
 * opens the menu again one level down (MenuBundleFactory) with header and sub rows, a landing opens
 * the sub home (toggle subHome), a coupon link the coupon page, any other the department's list;
 * a failed load shows the ops screen, whose retry loads the menu again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class DepartmentMenuTapsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Null until a test builds the activity, so closeHome's safe calls skip teardown when setup
     * never ran.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    /**
     * Looked up on every access, so it always reads the current activity's nav host.
     */
    private val host get() = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
    /**
     * Re-evaluated on each access, so after a navigation it gives the view of whichever fragment
     * is now shown.
     */
    private val shown get() = host.childFragmentManager.primaryNavigationFragment!!.requireView()

    @After
    fun closeHome() {
        // Moves the activity through pause, stop and destroy in lifecycle order.
        controller?.pause()?.stop()?.destroy()
    }

    /** The menu tab with the back end serving [departments], once it shows [name]. */
    private fun openMenu(departments: String, name: String): NavController {
        // Only the department menu path is served.
        val server = backEnd.start("/ts/catalog/menus/department" to departments)
        // Both the RestClient_ singleton and the services Retrofit point at this server before the
        // activity exists, so the menu's first request reaches it.
        RestClient_.getInstance_(app).init(server.baseUrl())
        useServicesRetrofitAt(server.baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        host.navController.navigate(R.id.menu_nav)
        // The wait ends only once the given name is on screen, which means the served list has
        // been loaded and drawn.
        backEnd.waitFor { name in texts(shown) }
        return host.navController
    }

    private fun tap(text: String) = tapText(shown, text)

    @Test
    fun aDepartmentWithChildrenOpensItsSubMenuWhoseRowsOpenTheirLists() {
        // Tênis has a child Corrida, which has its own child Leves. Botas is a leaf at the top
        // level.
        val nav = openMenu("""[{"id":"1","name":"Tênis","url":"/l/tenis","children":[
            {"id":"2","name":"Corrida","url":"/l/corrida","children":[{"id":"3","name":"Leves","url":"/l/leves"}]}]},
            {"id":"4","name":"Botas","url":"/l/botas"}]""", "Botas")

        tap("Tênis")
        // A sub menu stays on the same menu_nav destination; only its arguments change, with the
        // tapped row's name in mTitle.
        assertEquals(R.id.menu_nav, nav.currentDestination?.id)
        assertEquals("Tênis", nav.currentBackStackEntry!!.arguments!!.getString("mTitle"))
        backEnd.waitFor { texts(shown).contains("Leves") }
        // The filter ignores every other text on screen. The top rows Tênis and Botas are gone,
        // and the header Corrida comes before its child Leves.
        assertEquals(listOf("Corrida", "Leves"), texts(shown).filter { it in listOf("Tênis", "Botas", "Corrida", "Leves") })

        tap("Leves")
        assertEquals(R.id.lst_product_nav, nav.currentDestination?.id)
        // A leaf opens the product list with that row's own url.
        assertEquals("/l/leves", nav.currentBackStackEntry!!.arguments!!.getString("mProductListUrl"))
    }

    @Test
    fun aLandingOpensTheSubHomeAndACouponLinkTheCouponPage() {
        // The subHome toggle is switched on before the menu opens, so landings lead to the sub
        // home.
        turnOnToggles("subHome")
        val nav = openMenu("""[{"id":"1","name":"Ofertas","url":"/landing/ofertas"},{"id":"2","name":"Cupons","url":"/cupom"}]""", "Cupons")

        tap("Ofertas")
        assertEquals(R.id.sub_home_nav, nav.currentDestination?.id)
        assertEquals("/landing/ofertas", nav.currentBackStackEntry!!.arguments!!.getString("mPathSubHome"))

        // After popping back, the main looper is idled and the menu is awaited again, so that
        // "Cupons" is tapped on the menu and not on the sub home.
        nav.popBackStack()
        ShadowLooper.idleMainLooper()
        backEnd.waitFor { texts(shown).contains("Cupons") }
        tap("Cupons")
        assertEquals(R.id.coupon_page_nav, nav.currentDestination?.id)
    }

    @Test
    fun aFailedLoadShowsTheOpsScreenWhoseRetryLoadsTheMenu() {
        var fail = true
        // The server answers 500 while fail is true. The lambda reads the variable on every
        // request, so setting it to false changes the later answers.
        val server = startLocalBackEnd { if (fail) 500 to "" else 200 to """[{"id":"1","name":"Botas","url":"/l/botas"}]""" }
        try {
            RestClient_.getInstance_(app).init(server.baseUrl())
            controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
            host.navController.navigate(R.id.menu_nav)
            // Idling lets the fragment build its view before empty_view is looked up in it.
            ShadowLooper.idleMainLooper()
            val ops = shown.findViewById<EmptyView>(R.id.empty_view)
            waitFor { ops.visibility == View.VISIBLE }

            fail = false
            // The retry is tapped by its ops_action label after the server has been switched to
            // succeed.
            tap(app.getString(R.string.ops_action))
            waitFor { "Botas" in texts(shown) }
            // Once the menu has loaded, the ops screen is hidden again.
            assertEquals(View.GONE, ops.visibility)
        } finally {
            server.stop(0)
        }
    }
}
