/*
 * Starts the bottom-navigation activity against a local back end that answers "/busca" with one
 * product and a total of 1234. It navigates to the product list and waits until the header's
 * refine button has a click listener. Then it works the header as a user would. The controller is
 * kept in a field so close tears the activity down after each test. The sort test passes once any
 * request to the back end carries a sort parameter.
 */
package app.filter

import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.shoestock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import pellenia.ProductListFragment
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.assertReads
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.textContrast
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The product list's header as a user meets it: the count reads the number of products, the grid
 * button brings the grid back in one tap after the list view, and the refine sheet's sort box opens
 * its choices, one of which searches again sorted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ListHeaderJobsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    /**
     * Null until a test starts an activity, in which case close does nothing.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    /**
     * The total 1234 is what the header must show as "1,234". The page count agrees with it: 1234
     * / 24 rounded up is 52.
     */
    private val reply = """{"total":1234,"pageSize":24,"totalPages":52,
        "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}],"aggregates":[]}"""

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
    }

    private fun openList(): ProductListFragment {
        // The back end and services client are pointed at the local server before the activity
        // starts, so its requests go there.
        useServicesRetrofitAt(backEnd.start("/busca" to reply).baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        // The list destination is opened directly, with a title and search path as its arguments.
        host.navController.navigate(R.id.lst_product_nav, androidx.core.os.bundleOf("mTitle" to "Tênis", "mProductListUrl" to "busca?q=tenis"))
        ShadowLooper.idleMainLooper()
        val list = host.childFragmentManager.primaryNavigationFragment as ProductListFragment
        // A click listener on the refine image is taken as the sign that the list has loaded
        // before the header is used.
        backEnd.waitFor { list.viewHolder!!.filterQuantityView.mRefineImage.hasOnClickListeners() }
        return list
    }

    /** On a phone, the grid button left unchosen after a tap on List reads on its fill (4.5:1 or more). */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theCountReadsTheNumberAndTheGridComesBackInOneTap() {
        val list = openList()
        val count = list.requireView().findViewById<TextView>(R.id.product_header_total)
        // The header's {0} is filled with the total grouped by thousands, so 1234 reads "1,234".
        assertEquals(controller!!.get().getString(R.string.header_count).replace("{0}", "1,234"), count.text.toString())

        val toggle = list.viewHolder!!.filterQuantityView
        toggle.listBtn.performClick()
        ShadowLooper.idleMainLooper()
        // The preference is read from the presenter's customer repository, so this passes only if
        // the tap reaches that repository, not just the screen.
        assertEquals(2, list.presenter.customerRepository.userListPreference)
        // This is checked between the two taps, while grid is the button not chosen.
        assertReads("the unchosen grid button", textContrast(toggle.gridBtn))
        toggle.gridBtn.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(3, list.presenter.customerRepository.userListPreference)
    }

    @Test
    fun theSortBoxOpensItsChoicesAndAChoiceSearchesSorted() {
        // openRefineSheet gets the activity from openListHome and the same search path the list
        // test uses.
        val sheet = openRefineSheet(backEnd, openListHome(), "busca?q=tenis")
        val box = sheet.requireView().findViewById<AutoCompleteTextView>(R.id.list_item_dropdown_menu)

        box.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(box.isPopupShowing)
        val offers = sheet.getString(R.string.sort_offers)
        // Position 1 of the dropdown adapter must be the offers sort. Its row view is built
        // straight from the adapter.
        assertEquals(offers, (box.adapter.getView(1, null, box.parent as android.view.ViewGroup) as TextView).text.toString())

        // Setting the selection to 1 and completing acts like picking that row from the open
        // popup.
        box.listSelection = 1
        box.performCompletion()
        // This passes once any recorded request contains "sort="; the sort value itself is not
        // checked.
        backEnd.waitFor { backEnd.requested.any { "sort=" in it } }
    }

    private fun openListHome(): BottomNavigationActivity_ {
        // Uses the same back end as openList, but leaves the activity on its start destination for
        // openRefineSheet to take over.
        useServicesRetrofitAt(backEnd.start("/busca" to reply).baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        return controller!!.get()
    }
}
