/*
 * Runs the whole home screen against a local HTTP server and checks that the sponsored-products
 * row fills from the ads SDK, shows price and stamp, and opens the product on a tap. The app's
 * services Retrofit and the SDK's use cases are both aimed at one server whose handler logs every
 * request path and body and answers by path. After each test the activity is torn down, the server
 * stopped and the remote config defaults restored, so later tests see none of them.
 */
package talbetra.com.napps.lornerel.carousel

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import com.zenmero.ads.data.datasource.LorneRelRemoteDataSourceImpl
import com.zenmero.ads.data.local.di.LocalContainer
import com.zenmero.ads.data.remote.services.LorneRelMobileApiService
import com.zenmero.ads.data.remote.services.LorneRelService
import com.zenmero.ads.data.repositories.LorneRelRepositoryImpl
import com.zenmero.ads.di.AppContainer
import com.zenmero.ads.domain.usecases.GetSponsoredProductListUseCaseImpl
import com.zenmero.ads.domain.usecases.SendEventsUseCaseImpl
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.repository.Repository
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.WAIT_MS
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The sponsored products carousel as the home lays it out (a ZENMERO_ADS_CAROUSEL row with toggle
 * lorneRelHome): LorneRelCarouselView reads the wish list, asks the ads SDK for products like it,
 * and AdsCarouselAdapter shows them in the row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class AdsCarouselTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Nullable so closeHome still runs when a test fails before building the home or starting the
     * server.
     */
    private var controller: ActivityController<BottomNavigationActivity_>? = null
    private var server: HttpServer? = null

    @After
    fun closeHome() {
        // Walks the activity down through pause, stop and destroy; the ?. calls skip this when
        // setup never ran.
        controller?.pause()?.stop()?.destroy()
        server?.stop(0)
        // Restores the remote config defaults the test replaced with its own home structure.
        initRemoteConfigDefaults()
    }

    /** The ads SDK's product list and event sending use cases with its APIs at [server] (the SDK names its hosts itself). */
    private fun adsApiAt(server: HttpServer) {
        // Both SDK services are created from this one Retrofit, so product and event calls reach
        // the same handler.
        val retrofit = Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create(Gson())).build()
        // Keeps the SDK's local data source from LocalContainer, so only the remote side changes.
        val repository = LorneRelRepositoryImpl(
            LorneRelRemoteDataSourceImpl(retrofit.create(LorneRelService::class.java), retrofit.create(LorneRelMobileApiService::class.java)),
            LocalContainer(app).localDataSource
        )
        // Reflection opens each named field on AppContainer.instance and swaps in the use case; a
        // field name that no longer exists makes getDeclaredField throw NoSuchFieldException and
        // fails the test here.
        mapOf("getSponsoredProductListUseCase" to GetSponsoredProductListUseCaseImpl(repository), "sendEventsUseCase" to SendEventsUseCaseImpl(repository))
            .forEach { (field, useCase) -> AppContainer::class.java.getDeclaredField(field).apply { isAccessible = true }.set(AppContainer.instance, useCase) }
    }

    /** The home row shows the ads the SDK answers for the customer's wish list, with their promotional stamp; a tap opens the product. */
    @Test
    fun theHomeAdsRowShowsTheSponsoredProductsAndOpensOne() {
        turnOnToggles("lorneRelHome")
        // This UUID is what the ads request must carry as userId, checked further down.
        GlobalContext.get().get<Repository>().saveUUID("u-1")
        val structure = """[{"type":"ZENMERO_ADS_CAROUSEL","title":"Patrocinados"}]"""
        val remote = FirebaseRemoteConfig.getInstance()
        // Only defaults are set, so getString returns this structure while no fetched value
        // overrides it; the wait below confirms it before the home reads it.
        remote.setDefaultsAsync(mapOf<String, Any>("homeStructureConfig" to structure))
        waitFor { remote.getString("homeStructureConfig") == structure }

        val requested = CopyOnWriteArrayList<String>()
        // The wish list answers once the started home's ads SDK is pointed here, as the carousel asks it for ads on that answer.
        val adsReady = CountDownLatch(1)
        server = startLocalBackEnd { exchange ->
            val path = exchange.requestURI.path
            // Each request is logged as path plus body, so assertions can search it and the wait's
            // failure message can print it.
            requested += path + " " + exchange.requestBody.reader().readText()
            when (path) {
                "/ts/wishlist/v2/customer/wishlist" -> adsReady.await(WAIT_MS, TimeUnit.MILLISECONDS).let {
                    // One wish-list product with SKU BOT-1, which the ads request must echo back.
                    200 to """{"products":[{"selectedProduct":"BOT-1","department":{"name":"Calçados"},"productType":{"name":"Botas"},"brand":{"name":"Marca"}}]}"""
                }
                "/ads/best" -> 200 to """[{"adId":7,"campaignId":3,"publisherId":"pub","sellerId":"0","type":"SPONSORED_PRODUCT",
                    "sku":"ABC-1234-01","name":"Tênis Patrocinado","url":"/p","imageUrl":"/i.jpg","listPriceInCurrency":199.9,
                    "salePriceInCurrency":149.9,"listPriceInCents":19990,"salePriceInCents":14990,"category":"Calçados",
                    "subCategory":"Tênis","brand":"Marca","reviewRating":"4","reviewCount":"10","discountPrice":0,
                    "discountPercent":25,"stamps":[{"name":"Oferta","visible":true,"type":"PROMOTIONAL"}]}]"""
                "/recommendations/list" -> 200 to "[]"
                else -> 200 to "{}"
            }
        }
        // Points the app's own services at the server before the home is built, so its first
        // wish-list call lands here.
        useServicesRetrofitAt(server!!.baseUrl())
        // setup() builds the home, which may already send the wish-list request; that request then
        // blocks on the latch in the server thread.
        controller = Robolectric.buildActivity(BottomNavigationActivity_::class.java).setup()
        // The SDK is rewired after the home exists and before the latch opens.
        adsApiAt(server!!)
        adsReady.countDown()
        // The home fragment is the nav host's primary navigation fragment; its recycler holds the
        // home rows.
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
        val rows: RecyclerView = host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(R.id.new_home_recycler_view)
        // The first lambda builds the failure message, listing requests and shown texts if the
        // product never appears.
        waitFor({ "requests: $requested; shown: ${shownTexts(rows)}" }) { shownTexts(rows).contains("Tênis Patrocinado") }

        // listPriceInCurrency 199.9 must show as R$ 199,90, and the stamp named Oferta as OFERTA.
        assertTrue("${shownTexts(rows)}", shownTexts(rows).containsAll(listOf("Patrocinados", "R$ 199,90", "OFERTA")))
        // single fails if the ads endpoint was called zero times or more than once.
        val adsRequest = requested.single { it.startsWith("/ads/best") }
        // The body must carry the home page, the wish-list SKU BOT-1 and the UUID saved above.
        assertTrue(adsRequest, adsRequest.contains("\"page\":\"HOME\"") && adsRequest.contains("\"sku\":\"BOT-1\"") && adsRequest.contains("\"userId\":\"u-1\""))

        val carousel = rows.findViewById<LorneRelCarousel>(R.id.zenmero_ads_carousel)
        // The click goes to the first ad view inside the carousel, not to the row itself.
        carousel.binding.recyclerView.getChildAt(0).performClick()
        val opened = shadowOf(app).nextStartedActivity
        // Only the product detail class and the mProductCode extra are checked; the code must
        // equal the ad's sku.
        assertEquals(ProductDetailActivity::class.java.name, opened?.component?.className)
        assertEquals("ABC-1234-01", opened.getStringExtra("mProductCode"))
    }
}
