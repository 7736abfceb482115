/*
 * Stores cluster id CL-7 through the Koin-provided FetchBannersUseCase before the home activity
 * starts. It then opens the product list against a back end that answers the search and
 * /offer/onsite/exists with hasOffer true. The test waits for the on-site button to get a click
 * listener and checks the request carried clusterIds=CL-7. It then clicks the button and expects
 * OfferOnSiteActivity as the next started activity.
 */
package talbetra.com.napps.lst

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import br.com.talbetra.domain.banner.FetchBannersUseCase
import com.shoestock.R
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.offeronsite.OfferOnSiteActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The product list's on-site offer: on opening, the list asks the back end whether the stored
 * clusters have an offer, and with one its on-site button opens the offer screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductListOfferOnSiteTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun theListAsksForTheClustersOfferAndItsButtonOpensTheOfferScreen() {
        val server = backEnd.start("/busca" to """{"total":1,"pageSize":24,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}""",
            "/offer/onsite/exists" to """{"hasOffer":true}""")
        useServicesRetrofitAt(server.baseUrl())
        // Blocks until the clusters are stored, so they are in place before the list opens and
        // asks whether they have an offer.
        GlobalContext.get().get<FetchBannersUseCase>().updateClusterId(listOf("CL-7")).subscribeOn(Schedulers.io()).blockingAwait()
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.home_nav_to_product_lst, bundleOf("mProductListUrl" to "busca?q=tenis"))
        ShadowLooper.idleMainLooper()
        val list = host.childFragmentManager.primaryNavigationFragment as ProductListFragment_

        // The click listener marks that the offer reply was handled; onSiteButton may still be
        // null before that, hence the safe call.
        backEnd.waitFor { list.onSiteButton?.hasOnClickListeners() == true }
        assertTrue("${backEnd.requested}", "/offer/onsite/exists?clusterIds=CL-7" in backEnd.requested)
        list.onSiteButton!!.performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(OfferOnSiteActivity::class.java.name, next?.component?.className)
        // Starts the captured intent as a real activity and closes it, then finishes the home, so
        // neither activity is left running after the test.
        Robolectric.buildActivity(OfferOnSiteActivity::class.java, next).setup().close()
        home.finish()
    }
}
