/*
 * Starts the home activity with a seller's list URL and seller details in its intent, against a
 * local back end serving the search path. It then opens the search screen, submits a term with the
 * search key and checks the seller filter and id on the list that opens.
 */
package app.search2

import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.NavHostFragment
import app.search3.ClearSearchHistory
import br.com.talbetra.productlist.SearchUrl
import com.shoestock.R
import io.reactivex.schedulers.Schedulers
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
import talbetra.com.napps.splash.idleMainLooperUntil
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * A search from a seller's product list (opened as the seller page opens it), with the search by
 * seller toggle on: the search screen's seller switch is on, so the list the search opens is that
 * seller's, and a search from it is narrowed to the seller again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SellerSearchTest {

    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Null until the activity is built, so close skips teardown when the test fails first.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        // The recent searches database outlives a test, so the submitted term is cleared here.
        GlobalContext.get().get<ClearSearchHistory>().execute().subscribeOn(Schedulers.io()).blockingAwait()
    }

    @Test
    fun aSearchFromASellersListOpensThatSellersListOfTheTerm() {
        turnOnToggles("enableSearchBySeller")
        useServicesRetrofitAt(backEnd.start("/ts/v2/search" to """{"total":1,"pageSize":24,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}""").baseUrl())
        // Seller id 42 goes in both the list URL and the extras; the assertions at the end expect
        // it back on the searched list.
        val intent = BottomNavigationActivity_.intent(RuntimeEnvironment.getApplication()).listUrl(SearchUrl.forSeller(42))
            .toolbarTitle("Loja Azul").sellerId(42).sellerName("Loja Azul").isFromSearch(true).get()
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup()
        val home = controller!!.get()
        ShadowLooper.idleMainLooper()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val nav = host.navController
        assertEquals(R.id.lst_product_nav, nav.currentDestination?.id)

        home.searchBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.search_nav, nav.currentDestination?.id)
        // The screen first takes the field's text (after the field's 400 ms debounce), then the typed one.
        val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment
        // Waiting for a non-null term means the screen has taken the field's first text before the
        // typed one is set.
        idleMainLooperUntil { search.currentTerm != null }
        home.mSearchText.setText("bota")
        home.mSearchText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // The activity already started on a product list, so the destination alone would match at
        // once; the title tells the new list apart.
        backEnd.waitFor { nav.currentDestination?.id == R.id.lst_product_nav && nav.currentBackStackEntry?.arguments?.getString("mTitle") == "bota" }
        val args = nav.currentBackStackEntry!!.arguments!!
        // The URL is the plain search path with the term and sellers=42 appended, so the list
        // stays narrowed to the seller.
        assertEquals("/ts/v2/search?q=bota&sellers=42", args.getString("mProductListUrl"))
        assertEquals(42, args.getInt("mSellerId"))
    }
}
