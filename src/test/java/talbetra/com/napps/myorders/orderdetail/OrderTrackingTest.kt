/*
 * Shows an order's tracking stages as the detail screen builds them from the back end's order and
 * the store config in Prefs_. The test stores a config with one stage description and a session
 * token, serves order P-1 locally, opens the detail and waits for its tracking view. It then reads
 * each stage row's texts and taps the track button to read the address of the started view.
 */
package talbetra.com.napps.myorders.orderdetail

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
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.texts
import tracking.TrackingStageView

/**
 * An order's delivery tracking as its detail shows the back end's stages (TrackingStageView rows):
 * each stage is told by the store config's description, or by its own name when the config has
 * none, and the stage's tracking address makes the track button open it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class OrderTrackingTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun theStagesAreToldByTheStoreConfigAndTheTrackButtonOpensTheTracking() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = GlobalContext.get().get<Prefs_>()
        // The bundled store config is read as text, and a trackingStages entry is spliced in after
        // appVersion. If that exact text were missing, replace would change nothing, and
        // ORDER_CREATED would show its own name.
        val config = app.resources.openRawResource(R.raw.store_config).bufferedReader().readText()
        prefs.storeConfig().put(config.replace("\"appVersion\": {}",
            "\"appVersion\": {}, \"trackingStages\": [{\"stage\": \"ORDER_CREATED\", \"description\": \"Pedido recebido\", \"color\": \"#2E7D32\"}]"))
        // The stored token gives the detail a session for the secure order path.
        prefs.accessToken().put("tok-1")
        RestClient_.getInstance_(app).init(backEnd.start("/ts/customers/secure/me/orders/P-1" to ORDER).baseUrl())

        val intent = OrderDetailActivity_.OrderDetailBuilder(app).withOrderId("P-1").get()
        val detail = Robolectric.buildActivity(OrderDetailActivity_::class.java, intent).setup().get()
        // The wait ends once the detail has built its tracking view from the response.
        backEnd.waitFor { detail.trackingView != null }

        val stages = detail.trackingView.stagesContainer.let { list -> (0 until list.childCount).map { list.getChildAt(it) as TrackingStageView } }
        // ORDER_CREATED takes the config's description plus its own date; DELIVERED has no config
        // entry and no date, so it shows only its stage name.
        assertEquals(listOf(listOf("Pedido recebido", "01/02/2026"), listOf("DELIVERED")), stages.map { texts(it) })
        assertTrue(detail.trackingView.trackButton.isEnabled)
        detail.trackingView.trackButton.performClick()
        assertEquals("http://rastreio.example.com/P-1", shadowOf(detail).nextStartedActivity.dataString)
    }

    private companion object {
        /**
         * Of the two stages, only ORDER_CREATED has a date and a tracking address.
         */
        const val ORDER = """{"order":{"shippings":[{"deliveryId":"D1","serviceName":"Expressa",
            "trackingStages":[{"stage":"ORDER_CREATED","dateTime":"01/02/2026","trackingUrl":"rastreio.example.com/P-1"},{"stage":"DELIVERED"}],
            "products":[{"sku":"SKU-1","productName":"Tênis de Corrida","quantity":1}]}]}}"""
    }
}
