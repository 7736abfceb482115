/*
 * Opens the seller page for seller 123 against a local back end and checks its product cards.
 * openSellerCard starts the server with the seller, a one-product search and any extra routes, and
 * rewrites every outgoing request to reach that server. It then sets the sellerPage remote config
 * and waits for the first card in the window. Each test acts on that card, and remote config
 * defaults are restored after every test because the Firebase instance is shared.
 */
package talbetra.com.napps.sellerpage

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import br.com.talbetra.uicomponents.productlist.ProductListVerticalView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.shoestock.R
import okhttp3.OkHttpClient
import org.junit.After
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
import org.robolectric.annotation.Config
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.pdp.ProductDetailActivity
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.withGaHits
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The product cards of the seller page (seller 123, one product "Tênis Azul"): a tapped card sends
 * the seller list's product click (ProductAnalyticsSenderImpl) and opens its product; with toggle
 * shippingInformationRequest and a postal code, a card shows the shipping label the back end gives
 * for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class SellerProductCardsTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    @After
    fun restoreRemoteConfig() = initRemoteConfigDefaults()

    /** The seller page's one product card, once shown, with the back end also answering [routes]. */
    private fun openSellerCard(vararg routes: Pair<String, String>): ProductListVerticalView {
        // The extra routes are appended after the seller and search routes.
        val server = backEnd.start("/ts/pageofseller/full/123" to """{"seller":{"name":"Loja Parceira"}}""",
            "/ts/v2/search" to """{"total":1,"pageSize":4,"totalPages":1,
                "parentSkus":[{"code":"TEN-1","name":"Tênis Azul","salePrice":19990,"listPrice":19990}]}""", *routes)
        val port = server.address.port
        // The interceptor keeps each request's path and query but replaces its scheme, host and
        // port. A request built with any absolute URL therefore still reaches the local server.
        useServicesRetrofitAt(server.baseUrl(), OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").host("localhost").port(port).build()).build())
        })
        val remote = FirebaseRemoteConfig.getInstance()
        val stored = remote.setDefaultsAsync(mapOf<String, Any>("sellerPage" to """{"productsPreviewQuantity":4,
            "spotlight":{"platform":"app","bannerId":"seller-spotlight","type":"SELLER"},"search":{"platform":"app","bannerId":"seller-search","type":"SELLER"}}"""))
        // The page is built only after the defaults task has completed.
        backEnd.waitFor { stored.isComplete }
        val page = Robolectric.buildActivity(SellerPageActivity::class.java,
            Intent(app, SellerPageActivity::class.java).putExtra(SellerPageActivity.SELLER_ID_EXTRA, 123)).setup().get()
        var card: ProductListVerticalView? = null
        // card is assigned inside the condition so the found view can be returned. The !! relies
        // on the wait having seen a non-null card.
        backEnd.waitFor { card = cards(page.window.decorView).firstOrNull(); card != null }
        return card!!
    }

    /**
     * Searches depth first; a ProductListVerticalView is returned without searching inside it, and
     * other leaf views add nothing.
     */
    private fun cards(view: View): List<ProductListVerticalView> = when (view) {
        is ProductListVerticalView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aTappedCardSendsTheSellerListsClickAndOpensItsProduct() {
        withGaHits { hits ->
            val card = openSellerCard()

            card.performClick()

            // Only hits whose event action is the seller list click count. Exactly one must be
            // sent, labelled with the tapped product's code.
            val click = hits.filter { it["&ea"] == "Click_PáginaDoLojista" }
            assertEquals("hits: $hits", 1, click.size)
            assertEquals("hits: $hits", "TEN-1", click.single()["&el"])
            // The intent is read from the application's record of started activities, not the
            // page's.
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(ProductDetailActivity::class.java.name, opened.component?.className)
            assertEquals("TEN-1", opened.getStringExtra("mProductCode"))
        }
    }

    @Test
    fun withAPostalCodeACardShowsTheBackEndsShippingLabel() {
        turnOnToggles("shippingInformationRequest")
        // The postal code is written to the Prefs_ instance from Koin before the page opens.
        GlobalContext.get().get<Prefs_>().currentPostalCode().put("01310100")
        // The shipping reply's skuCode TEN-1 matches the served product's code, so its label
        // belongs to this card.
        val card = openSellerCard("/shipping-navigation/items/promotions" to """[{"label":"Chega amanhã","skuCode":"TEN-1","freeShipping":false}]""")

        backEnd.waitFor { shownTexts(card).contains("Chega amanhã") }
        // contains compares whole entries, so the promotions request must have been made without a
        // query string.
        assertTrue(backEnd.requested.contains("/shipping-navigation/items/promotions"))
    }
}
