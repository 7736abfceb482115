package app.search2

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.search3.ClearSearchHistory
import app.search3.RecentSearches
import app.search3.SaveSearchQuery
import com.shoestock.R
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The search screen as the home's search bar opens it: the recent searches list (its rows search
 * again, drop one term, or clear them all), the suggestions the back end gives for a typed term,
 * and a search the back end redirects to a sub home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SearchScreenTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    private lateinit var nav: NavController

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        GlobalContext.get().get<ClearSearchHistory>().execute().subscribeOn(Schedulers.io()).blockingAwait()
    }

    /** The search screen, opened from the home's search bar, with [routes] served and the recent searches [recent] (the database outlives a test). */
    private fun openSearch(vararg routes: Pair<String, String>, recent: List<String> = emptyList()): SearchFragment {
        GlobalContext.get().get<ClearSearchHistory>().execute().subscribeOn(Schedulers.io()).blockingAwait()
        recent.forEach { GlobalContext.get().get<SaveSearchQuery>().execute(it).subscribeOn(Schedulers.io()).blockingAwait() }
        useServicesRetrofitAt(backEnd.start(*routes).baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        val home = controller!!.get()
        home.searchStubContainer!!.performClick()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        nav = host.navController
        return host.childFragmentManager.primaryNavigationFragment as SearchFragment
    }

    private fun saved(): List<String> = GlobalContext.get().get<RecentSearches>().execute()
        .subscribeOn(Schedulers.io()).blockingGet().map { it.name }

    private fun clearRow(search: SearchFragment) = search.getString(R.string.search_clear_history)

    @Test
    fun aRecentSearchIsListedAndItsRowSearchesItAgain() {
        val search = openSearch(recent = listOf("bota"))
        val rows = search.recyclerView!!
        idleMainLooperUntil { texts(rows) == listOf("bota", clearRow(search)) }
        assertEquals(listOf("bota", clearRow(search)), texts(rows))

        rows.getChildAt(0).performClick()
        idleMainLooperUntil { nav.currentDestination?.id == R.id.lst_product_nav }
        assertEquals("bota", nav.currentBackStackEntry!!.arguments!!.getString("mTitle"))
    }

    /** The delete icon's removal runs off the main thread (Room refuses it there) and the clear row's too. */
    @Test
    fun aRowsDeleteIconDropsItsTermAndTheClearRowDropsThemAll() {
        val search = openSearch(recent = listOf("bota", "tenis"))
        val rows = search.recyclerView!!
        idleMainLooperUntil { rows.childCount == 3 }
        val bota = (0 until 2).map { rows.getChildAt(it) }.single { texts(it) == listOf("bota") }

        val delete = bota.findViewById<View>(R.id.icon_history_delete)
        assertTrue(delete.isShown && delete.width > 0)
        delete.performClick()
        idleMainLooperUntil { texts(rows) == listOf("tenis", clearRow(search)) }
        assertEquals(listOf("tenis"), saved())
        assertEquals(listOf("tenis", clearRow(search)), texts(rows))
        rows.getChildAt(1).findViewById<View>(R.id.suggestion_history_text).performClick()
        idleMainLooperUntil { !rows.isShown }
        assertEquals(emptyList<String>(), saved())
        assertEquals(listOf(false, true), listOf(rows.isShown, search.emptyView!!.isShown))
    }

    @Test
    fun aTypedTermShowsTheBackEndsSuggestionsAndAPickedOneIsSearched() {
        val search = openSearch("/v2/autocomplete" to """{"suggestions":["tenis azul","tenis preto"]}""")
        // The screen first takes the field's empty text (after the field's 400 ms debounce), then the typed one.
        idleMainLooperUntil { search.currentTerm == "" }
        controller!!.get().mSearchText.setText("tenis")
        val rows = search.recyclerView!!
        idleMainLooperUntil { texts(rows) == listOf("tenis azul", "tenis preto") }
        assertEquals(listOf("tenis azul", "tenis preto"), texts(rows))
        assertEquals(true, backEnd.requested.any { it.startsWith("/v2/autocomplete?q=tenis") })

        rows.getChildAt(1).performClick()
        idleMainLooperUntil { nav.currentDestination?.id == R.id.lst_product_nav }
        assertEquals("tenis preto", nav.currentBackStackEntry!!.arguments!!.getString("mTitle"))
    }

    /** With toggle subHome, a search whose reply names a redirect, sent from the field's search key, opens that sub home. */
    @Test
    fun aSearchTheBackEndRedirectsOpensItsSubHome() {
        turnOnToggles("subHome")
        val search = openSearch("/ts/v2/search" to """{"total":0,"redirectTo":"tenis-corrida"}""")
        idleMainLooperUntil { search.currentTerm == "" }
        val field = controller!!.get().mSearchText
        field.setText("tenis")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        backEnd.waitFor { nav.currentDestination?.id == R.id.sub_home_nav }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("tenis-corrida", "tenis"), listOf(args.getString("mPathSubHome"), args.getString("mTitle")))
    }
}
