/*
 * Checks that switching the product list to list view replaces the RecyclerView's layout manager
 * and hands the same new manager to the scroll listener. A local HTTP server answers every path
 * with "{}" so the app can start. The home activity opens and the list fragment is reached by
 * navigating its nav graph. The server is stopped in a finally block whether the test passes or
 * fails.
 */
package pellenia

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.productlist.model.SearchResult
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import java.net.InetSocketAddress

/**
 * The product list's list/grid toggle goes through ListFragmentCallback, which hands the pagination
 * listener the new layout manager (the back end is a local server answering "{}").
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ListFragmentCallbackTest {

    @Test
    fun choosingAListTypeKeepsPagingOnTheNewLayout() {
        // Port 0 makes the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = "{}".toByteArray()
            // The content length is the byte count of the body, 2 for "{}".
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            // Points the REST client at the local server before any screen is created.
            RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init("http://localhost:${server.address.port}/")
            // setup() takes the activity through create, start and resume, so the nav host
            // fragment exists.
            val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
            val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
            // Opens the product list destination with the search URL as its mProductListUrl
            // argument.
            host.navController.navigate(R.id.lst_product_nav, bundleOf("mProductListUrl" to "busca?q=tenis"))
            // Runs the pending main-thread work so the navigation finishes and the list fragment
            // becomes the primary navigation fragment.
            ShadowLooper.idleMainLooper()
            val list = host.childFragmentManager.primaryNavigationFragment as ProductListFragment

            // A result with total 2 is given to the list before the toggle is tapped.
            list.showResult(SearchResult(total = 2))
            val before = list.recyclerView!!.layoutManager
            list.viewHolder!!.filterQuantityView.listBtn.performClick()

            // The toggle must install a new layout manager instance.
            assertNotSame(before, list.recyclerView!!.layoutManager)
            // The scroll listener must hold that same new instance, or it would keep reading
            // positions from the old layout.
            assertSame(list.recyclerView!!.layoutManager, list.scrollListener!!.layoutManager)
        } finally {
            server.stop(0)
        }
    }
}
