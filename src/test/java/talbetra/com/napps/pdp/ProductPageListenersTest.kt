package talbetra.com.napps.pdp

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * Product page listeners that toggles start: the custom content (enableCustomContentPDP), asked
 * for once the product arrives, and the update check (weltaLor).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class ProductPageListenersTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    /** The product page of PRODUCT_REPLY (product ABC-1234), with the [toggles] on and the back end also answering [routes]. */
    private fun openPage(vararg toggles: String, routes: List<Pair<String, String>>): ProductDetailActivity {
        turnOnToggles(*toggles)
        val url = backEnd.start("/ts/pdp" to PRODUCT_REPLY.replaceFirst("\"available\":true,", "\"available\":true,\"product\":\"ABC-1234\","),
            *routes.toTypedArray()).baseUrl()
        RestClient_.getInstance_(app).init(url)
        useServicesRetrofitAt(url)
        return openProductPage("ABC-1234-01")
    }

    /** The product's custom content path is shown with the product. */
    @Test
    fun customContentIsShownWithTheProduct() {
        val pdp = openPage("enableCustomContentPDP", routes = listOf("/pdp/customcontent" to """{"path":"Garantia de 90 dias"}"""))
        backEnd.waitFor { pdp.product != null }
        assertTrue(backEnd.requested.toString(), backEnd.requested.any { it.startsWith("/pdp/customcontent?sku=ABC-1234") })
        assertEquals("Garantia de 90 dias", pdp.binding.fifthTextView.text.toString())
    }

    /** Custom content the back end fails to give (a reply that is no custom content) still lets the product show. */
    @Test
    fun theProductShowsWhenCustomContentFails() {
        val pdp = openPage("enableCustomContentPDP", routes = listOf("/pdp/customcontent" to "[]"))
        backEnd.waitFor { pdp.product != null }
        assertTrue(backEnd.requested.toString(), backEnd.requested.any { it.startsWith("/pdp/customcontent") })
    }

    /** When Play says a newer version is out, the product page suggests the update as the back end's free type says. */
    @Test
    fun anUpdateOutIsSuggestedOnTheProductPage() {
        GlobalContext.get().declare<AppUpdateManager>(FakeAppUpdateManager(app).apply { setUpdateAvailable(999) })
        val pdp = openPage("weltaLor", routes = listOf("/ts/version/details" to
            """{"typeBlock":"FREE","title":"","message":"","date":"","expiration_interval":24}"""))
        val suggestion = app.getString(R.string.message_snackbar_update_suggestion)
        backEnd.waitFor { texts(pdp.window.decorView).contains(suggestion) }
    }
}
