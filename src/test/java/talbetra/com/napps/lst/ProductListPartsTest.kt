package talbetra.com.napps.lst

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.product.longpress.ProductItemVerticalView
import app.product.longpress.ProductListItemView
import br.com.talbetra.productlist.model.ProductItemViewModel
import com.zenmero.ads.domain.model.external.LorneRelDetail
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import productlist.analytics.ProductListAnalyticsTracker
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.coveringViews
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.tapAt
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * Parts of the product list screen around its cards, opened with no title as a home banner opens
 * it (the header still gets its toggle and refine actions).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductListPartsTest {

    @get:Rule val backEnd = LocalBackEndRule()
    private lateinit var controller: ActivityController<BottomNavigationActivity_>

    private fun <T : View> views(view: View, type: Class<T>): List<T> =
        listOfNotNull(type.takeIf { it.isInstance(view) }?.cast(view)) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it), type) } else emptyList()

    /** The product list for a one-product search reply, once its header is set up. */
    private fun openList(): ProductListFragment_ {
        useServicesRetrofitAt(backEnd.start("/busca" to """{"total":1,"pageSize":24,"totalPages":1,
            "parentSkus":[{"id":"TEN-1","code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990,"reviewStars":4.5}]}""").baseUrl())
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.home_nav_to_product_lst, bundleOf("mProductListUrl" to "busca?q=tenis"))
        ShadowLooper.idleMainLooper()
        val list = host.childFragmentManager.primaryNavigationFragment as ProductListFragment_
        backEnd.waitFor { list.viewHolder!!.filterQuantityView.gridBtn.isChecked }
        return list
    }

    /** The header's list button shows one column of ProductItemVerticalView cards; a card opens its product. */
    @Test
    fun theOneColumnListShowsVerticalCardsThatOpenTheirProduct() {
        val list = openList()

        list.viewHolder!!.filterQuantityView.listBtn.performClick()
        backEnd.waitFor { views(list.recyclerView!!, ProductItemVerticalView::class.java).isNotEmpty() }
        val card = views(list.recyclerView!!, ProductItemVerticalView::class.java).single()
        assertEquals(true, shownTexts(card).contains("Tênis Azul"))

        card.performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened?.component?.className)
        assertEquals("TEN-1", opened.getStringExtra("mProductCode"))
    }

    /**
     * A grid card shows its name and price uncovered, and a finger's tap on its name opens its product; its five
     * stars (4,5) fit in the card. On a phone's height: on the default 470 dp screen the list below its
     * header is 109 px, short of the card's name.
     */
    @Test
    @Config(qualifiers = "h640dp")
    fun aTapOnAGridCardsNameOpensItsProduct() {
        val list = openList()
        backEnd.waitFor { views(list.recyclerView!!, ProductListItemView::class.java).isNotEmpty() }
        ShadowLooper.idleMainLooper()
        val card = views(list.recyclerView!!, ProductListItemView::class.java).single()
        val title = card.findViewById<View>(R.id.lst_grid_title)
        assertEquals(emptyList<View>(), coveringViews(title, card))
        assertEquals(emptyList<View>(), coveringViews(card.findViewById(R.id.lst_grid_price), card))

        tapAt(title)
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, opened?.component?.className)
        assertEquals("TEN-1", opened.getStringExtra("mProductCode"))
        val stars = card.findViewById<View>(R.id.lst_grid_rating).apply { measure(0, 0) }
        assertTrue("five stars need ${stars.measuredWidth} px in a ${card.width} px card", stars.isShown && stars.measuredWidth <= card.width)
    }

    /** With toggle postalCodePromotion, coming back to the list after the postal code changed elsewhere shows the new code and lists its products again. */
    @Test
    fun aPostalCodeChangedElsewhereIsTakenUpOnReturn() {
        turnOnToggles("postalCodePromotion")
        val list = openList()
        backEnd.waitFor { views(list.recyclerView!!, ProductListItemView::class.java).isNotEmpty() }

        GlobalContext.get().get<Prefs_>().currentPostalCode().put("01310100")
        controller.pause().resume()
        ShadowLooper.idleMainLooper()

        assertEquals("01310100", list.currentPostalCode())
        backEnd.waitFor { views(list.recyclerView!!, ProductListItemView::class.java).isNotEmpty() }
    }

    /** A click on an ad product puts its ad key in dimension113 and its campaign in dimension114, as the list's impression does. */
    @Test
    fun anAdProductsClickNamesItsAdAndCampaignAsItsImpressionDoes() {
        val product = ProductItemViewModel(code = "TEN-1", title = "Tênis Azul").apply {
            adDetail = LorneRelDetail(adId = 7, campaignId = 3, publisherId = "", sellerId = "", sku = "TEN-1", name = "Tênis Azul", imageUrl = "",
                category = "", subCategory = "", brand = "", reviewRating = "", reviewCount = "", adRequestId = "", adResponseId = "", discountPercent = 0, discountPrice = 0)
        }
        ProductListAnalyticsTracker().trackProductClick(product, 0, true, "tenis", 0L, null)
        ProductListAnalyticsTracker().trackProductImpressionsList("tenis", true, listOf(product), listOf(0), 0L, null)

        for (event in listOf("select_item", "view_item_list")) {
            val report = ShadowLog.getLogsForTag(event).single().msg
            assertTrue(report, report.contains("dimension113=ads:7|campaignId:3") && report.contains("dimension114=ads:3"))
        }
    }
}
