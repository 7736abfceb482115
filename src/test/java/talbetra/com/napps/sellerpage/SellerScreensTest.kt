package talbetra.com.napps.sellerpage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.deeplink2.openSellerPage
import br.com.talbetra.sellerpage.EmptySellerActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.assertSeenApart
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The seller screens: the seller page as the product page opens it, its full product list, and
 * the product list test screen, with the back end served by a local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SellerScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()
    private val requested get() = backEnd.requested

    /** The seller link opens the seller page, which shows the seller's name, rating, description, document and products, none covering another. */
    @Test
    fun sellerPageShowsTheSellerAndAPreviewOfItsProducts() {
        serve()
        RestClient_.getInstance_(app).init("http://localhost:9/")
        val pdp = openProductPage("ABC-1234-01")
        pdp.openSellerPage("123")
        val opened = shadowOf(pdp).nextStartedActivity
        assertEquals(SellerPageActivity::class.java.name, opened.component?.className)

        val page = Robolectric.buildActivity(SellerPageActivity::class.java, opened).setup().get()
        waitFor { texts(page.window.decorView).contains("Tênis Azul") }
        val shown = texts(page.window.decorView)
        assertTrue("texts $shown", shown.contains(app.getString(R.string.label_sold_by_seller, "Loja Parceira")))
        assertTrue("texts $shown", shown.any { it.endsWith("Tênis e botas desde 2010") })
        assertTrue("texts $shown", shown.contains(app.getString(R.string.seller_document, "12.345.678/0001-90")))
        assertTrue("requests: $requested", requested.any { it.startsWith("/ts/v2/search?sellers=123&pageSize=4") })
        assertSeenApart(*listOf(R.id.brand_logo, R.id.brand_name, R.id.brand_ratting_bar, R.id.ratting_grade_text, R.id.all_comments_button,
            R.id.about_brand, R.id.brand_document).map { page.findViewById<View>(it) }.toTypedArray())
    }

    /** The seller page's "show more" opens the seller's full list, fetched without a page size. */
    @Test
    fun showMoreOpensTheSellersWholeProductList() {
        serve()
        val page = Robolectric.buildActivity(SellerPageActivity::class.java,
            Intent(app, SellerPageActivity::class.java).putExtra(SellerPageActivity.SELLER_ID_EXTRA, 123)).setup().get()
        waitFor { texts(page.window.decorView).contains("Tênis Azul") }
        page.findViewById<View>(R.id.seller_show_more_products_button).performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(SellerProductListActivity::class.java.name, opened.component?.className)

        val list = Robolectric.buildActivity(SellerProductListActivity::class.java, opened).setup().get()
        waitFor { texts(list.window.decorView).contains("Tênis Azul") }
        assertTrue("requests: $requested", requested.contains("/ts/v2/search?sellers=123"))
    }

    /** The product list test screen shows the products of its fixed search. */
    @Test
    fun productListTestScreenShowsItsSearch() {
        serve()
        val screen = Robolectric.buildActivity(EmptySellerActivity::class.java).setup().get()
        waitFor { texts(screen.window.decorView).contains("Tênis Azul") }
        assertTrue("requests: $requested", requested.any { it.startsWith("/search?pageSize=6&brand=examplebrand&q=camisa") })
    }

    /** The two empty test screens open on their layout. */
    @Test
    fun emptyTestScreensOpen() {
        for (screen in listOf(Robolectric.buildActivity(br.com.talbetra.sellerpage.EmptyTestActivity::class.java).setup().get(),
                Robolectric.buildActivity(talbetra.com.napps.core.EmptyTestActivity::class.java).setup().get())) {
            assertTrue(screen.findViewById<ViewGroup>(android.R.id.content).childCount == 1)
        }
    }

    /**
     * A local back end: the app's ServicesRetrofit, built by its own factory, sends every request
     * (also those with a URL of their own) to it. It answers the seller and the search, and `{}` elsewhere.
     */
    private fun serve() {
        val search = """{"total":1,"pageSize":6,"totalPages":1,
            "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}"""
        val server = backEnd.start("/ts/pageofseller/full/123" to """{"seller":{"name":"Loja Parceira","description":"Tênis e botas desde 2010","cnpj":"12.345.678/0001-90"}}""",
            "/ts/v2/search" to search, "/search" to search)
        val port = server.address.port
        useServicesRetrofitAt(server.baseUrl(), OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").host("localhost").port(port).build()).build())
        })
        // The seller page's settings, as the remote config service delivers them.
        val remote = FirebaseRemoteConfig.getInstance()
        val stored = remote.setDefaultsAsync(mapOf<String, Any>("sellerPage" to """{"productsPreviewQuantity":4,
            "spotlight":{"platform":"app","bannerId":"seller-spotlight","type":"SELLER"},"search":{"platform":"app","bannerId":"seller-search","type":"SELLER"}}"""))
        waitFor { stored.isComplete }
    }

    private fun waitFor(done: () -> Boolean) = backEnd.waitFor(done)
}
