/*
 * Each test builds the home activity, navigates within its graph, then checks what is shown or
 * which activity is started. Department tests run inside withDepartments, a JDK HttpServer on a
 * free local port that answers the department menu path with two departments. RestClient_ is
 * pointed at that server. About tests write an edited copy of the raw store config into the Koin
 * Prefs_ before opening About, so About's privacy URL and app version come from that edit. started
 * drains Robolectric's queue of started activities. Calling it before an action discards earlier
 * starts, so the next call sees only that action's starts.
 */
package talbetra.com.napps.more

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import app.deeplink2.DepartmentMenuLink
import app.deeplink2.startDeepLinkActivity
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.about.AboutFragment
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.ncard.NcardLandingpageActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.texts
import talbetra.com.napps.webview.WebViewActivity_
import java.net.InetSocketAddress

/**
 * Screens of the home screen's navigation graph: the department menu tab lists the back end's
 * departments; About (from the More tab) opens the store's privacy policy, and offers the update
 * when the store asks for a newer version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class MoreScreensTest {

    /**
     * A getter, so each use reads the application of the test currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun openTab(tab: Int): NavHostFragment {
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.navigate(tab)
        ShadowLooper.idleMainLooper()
        return host
    }

    /**
     * nextStartedActivity removes the intent it returns and gives null once none are left, which
     * ends the sequence.
     */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Runs TEST with the back end serving two departments. */
    private fun withDepartments(test: () -> Unit) {
        // Port 0 lets the system choose a free port; it is read back from server.address when
        // RestClient_ is initialised.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/ts/catalog/menus/department") { exchange ->
            val body = """[{"name":"Tênis","url":"/l/tenis"},{"name":"Botas","url":"/l/botas"}]""".toByteArray()
            // The length is the body's byte count, not its character count; in UTF-8 the ê in
            // Tênis takes two bytes.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            RestClient_.getInstance_(app).init("http://localhost:${server.address.port}/")
            test()
        } finally {
            // Stopped in finally so a failed test does not leave the port bound.
            server.stop(0)
        }
    }

    @Test
    fun theDepartmentMenuListsTheBackEndsDepartments() = withDepartments {
        val menu = openTab(R.id.menu_nav).childFragmentManager.primaryNavigationFragment!!.requireView()
        // The departments arrive from the server after the tab opens, so the loop idles until the
        // last one is shown.
        idleMainLooperUntil { texts(menu).contains("Botas") }
        val shown = texts(menu)
        assertTrue("departments in $shown", shown.containsAll(listOf("Tênis", "Botas")))
    }

    /** The More tab shows the nCard row, which opens the nCard landing page. */
    @Test
    fun theNcardRowOpensTheNcardLandingPage() {
        val more = openTab(R.id.more_nav).childFragmentManager.primaryNavigationFragment!!.requireView()
        val row = more.findViewById<View>(R.id.ncard_menu_more)
        // The login lines stand in from the screen's edge, as the row's label does.
        assertTrue(listOf(R.id.title_login, R.id.link_login).all { more.findViewById<View>(it).let { line -> line.isShown && IntArray(2).also(line::getLocationOnScreen)[0] > 0 } })
        assertEquals(listOf(app.getString(R.string.more_ncard)), texts(row))
        assertTrue("the row has room", row.height > 0)
        started()
        row.performClick()
        assertEquals(listOf(NcardLandingpageActivity::class.java.name), started().map { it.component?.className })
    }

    /** A "d" app link names a department: the menu opens and goes on to that department's list. */
    @Test
    fun aDepartmentLinkOpensThatDepartmentsProductList() = withDepartments {
        // The link names the department in lowercase; the list's mTitle is expected as Tênis, the
        // name the back end sent.
        val link = startDeepLinkActivity(app, DepartmentMenuLink(app, "tênis"))
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, link).setup().get()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController
        // Idles until the menu has loaded the departments and navigated on to the product list.
        idleMainLooperUntil { nav.currentDestination?.id == R.id.lst_product_nav }
        assertEquals("Tênis", nav.currentBackStackEntry!!.arguments!!.getString("mTitle"))
    }

    /** The More tab's About page, with the store config the back end gave changed by EDIT. */
    private fun openAbout(edit: (String) -> String): AboutFragment {
        val config = app.resources.openRawResource(R.raw.store_config).bufferedReader().readText()
        // Written before the tab opens, so About reads the edited config.
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig().put(edit(config))
        val host = openTab(R.id.more_nav)
        host.navController.navigate(R.id.action_more_nav_to_aboutFragment)
        ShadowLooper.idleMainLooper()
        started()
        return host.childFragmentManager.primaryNavigationFragment as AboutFragment
    }

    @Test
    fun aboutsPrivacyRowOpensTheStoresPrivacyPolicy() {
        // Only the privacy URL is changed, so the intent's mUrl shows the value came from the
        // stored config.
        val about = openAbout { it.replace("https://www.example.com/privacy-policy", "https://www.example.com/privacidade") }
        assertEquals(about.getString(R.string.title_about), (about.requireActivity() as BottomNavigationActivity_).mTitle.text.toString())

        about.requireView().findViewById<View>(R.id.id_menu_about_privacy_policy).performClick()

        val next = started().single()
        assertEquals(WebViewActivity_::class.java.name, next.component?.className)
        assertEquals("https://www.example.com/privacidade", next.getStringExtra("mUrl"))
        assertEquals(about.getString(R.string.privacy_policy_activity_title), next.getStringExtra("mToolbarTitle"))
    }

    /** About's view, made again (as on coming back to it), lists its rows once, in the new view. */
    @Test
    fun aboutsRowsAreShownOnceWhenItsViewIsMadeAgain() {
        val about = openAbout { it }
        val first = about.requireView()
        val rows = first.findViewById<ViewGroup>(R.id.list_about).childCount
        // Detach and attach with commitNow run at once, tearing down and recreating the view while
        // the fragment instance stays. The row count must not double.
        about.parentFragmentManager.beginTransaction().detach(about).commitNow()
        about.parentFragmentManager.beginTransaction().attach(about).commitNow()

        assertTrue(about.requireView() !== first)
        assertEquals(rows, about.requireView().findViewById<ViewGroup>(R.id.list_about).childCount)
    }

    @Test
    fun whenTheStoreAsksForANewerVersionAboutsVersionRowOffersTheUpdate() {
        // Sets the store's android appVersion to 999999 so the store asks for a version newer than
        // the app's.
        val about = openAbout { it.replace("\"appVersion\": {}", "\"appVersion\": {\"android\": 999999}") }

        about.requireView().findViewById<View>(R.id.id_menu_about_version).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        val next = started().single()
        assertEquals(Intent.ACTION_VIEW, next.action)
        // The Play link string is formatted with the package name com.shoestock.
        assertEquals(about.getString(R.string.google_play_link, "com.shoestock"), next.dataString)
    }
}
