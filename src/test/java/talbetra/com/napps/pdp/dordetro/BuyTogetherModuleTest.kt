package talbetra.com.napps.pdp.dordetro

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.shownTexts
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The product page's "buy together" module, with its toggle on: it asks the back end for the
 * product's suggestions, shows a row for each, and shows the total the cart discount reply gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BuyTogetherModuleTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun productPageShowsTheSuggestionsAndTheDiscountedTotal() {
        KoinJavaComponent.get<Prefs_>(Prefs_::class.java).storeConfig()
            .put("""{"configuration":{"app":{"toggle":{"android":{"dordeTro":{"enabled":true}}}}}}""")
        val remote = FirebaseRemoteConfig.getInstance()
        remote.setDefaultsAsync(mapOf<String, Any>("dordeTro" to """{"suggestionQuantityToRequest":1}"""))
        backEnd.waitFor { remote.getString("dordeTro").isNotEmpty() }
        val server = backEnd.start("/ts/pdp" to PRODUCT_REPLY, "/recommendations/dordetro" to SUGGESTIONS,
            "/ts/campaign/cart/discount" to DISCOUNT)
        RestClient_.getInstance_(RuntimeEnvironment.getApplication()).init(server.baseUrl())
        useServicesRetrofitAt(server.baseUrl())

        val page = openProductPage("ABC-1234-01")
        val shown = { shownTexts(page.binding.productDordeTroModule) }
        // 19990 + 2990 less the reply's 2000 discount.
        backEnd.waitFor { shown().any { it.endsWith("R$ 209,80") } }
        assertTrue("texts ${shown()}", shown().containsAll(listOf("Tênis de Corrida Leve", "Meia Esportiva")))
        assertTrue(backEnd.requested.toString(), backEnd.requested.any {
            it.startsWith("/recommendations/dordetro?source=app&productId=ABC-1234&") && it.endsWith("numberOfProducts=1") })
    }

    private companion object {
        const val SUGGESTIONS = """{"recommendations":[{"parentCode":"XYZ-9","name":"Meia Esportiva","image":"/produtos/XYZ-9.jpg",
            "ratting":4.0,"listPriceInCents":2990,"finalPriceInCents":2990,"available":true,
            "skus":[{"sku":"XYZ-9-01","sellerId":"0","listPriceInCents":2990,"finalPriceInCents":2990,"available":true,"sizeLabel":"M"}]}]}"""
        const val DISCOUNT = """{"cart":{"items":[{"sku":"ABC-1234-01","sellerId":"0","finalPriceInCents":18990,"listPriceInCents":19990},
            {"sku":"XYZ-9-01","sellerId":"0","finalPriceInCents":1990,"listPriceInCents":2990}],"benefit":{"totalDiscountInCents":2000}}}"""
    }
}
