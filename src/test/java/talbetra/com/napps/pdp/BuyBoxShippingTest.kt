/*
 * Runs the buy box shipping lookup against a local back end that answers the product and shipping
 * paths. The three toggles are on before the page opens, both the REST client and the services
 * client point at the same server, and the test polls the page's views while replies arrive on
 * other threads. After a zip code is typed, it checks both the shipping request's query and the
 * row's formatted zip code. Once the sheet's dialog is cancelled, it checks the window's soft
 * input state.
 */
package talbetra.com.napps.pdp

import android.os.Looper
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.shipping2.ShippingBottomSheet
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.model.api.RestClient_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.PRODUCT_REPLY
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.openProductPage
import talbetra.com.napps.splash.turnOnToggles
import talbetra.com.napps.splash.useServicesRetrofitAt

/**
 * The product page's buy box (toggles buyBox, buyBoxIsForTalbetraSeller and shippingConsulting): a seller row's shipping button
 * opens the shipping sheet for that sku, whose result the row then tells (delivery and zip code);
 * closing the sheet keeps the keyboard hidden on the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class BuyBoxShippingTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun aRowsShippingButtonOpensTheSheetWhoseResultTheRowTells() {
        turnOnToggles("buyBox", "buyBoxIsForTalbetraSeller", "shippingConsulting")
        // The shipping reply is keyed by sku: 1590 cents, five days to delivery, NORMAL type,
        // seller 0.
        val server = backEnd.start("/ts/pdp" to PRODUCT_REPLY, "/ts/pdp/shipping" to """{"ABC-1234-01":[{"sku":"ABC-1234-01","priceInCents":1590,
            "deliveryTimeInDays":5,"deliveryDate":"2026-02-05","type":"NORMAL","sellerId":0}]}""")
        // Both clients point at the server so the product request and the shipping request both
        // land on it.
        RestClient_.getInstance_(app).init(server.baseUrl())
        useServicesRetrofitAt(server.baseUrl())
        val pdp = openProductPage("ABC-1234-01")
        // A lambda, not a value: the row does not exist until the product reply is shown, so it is
        // looked up afresh on each call.
        val row = { pdp.binding.buyBoxModule.findViewById<TextView>(R.id.buybox_seller_query_shipping) }
        backEnd.waitFor { row() != null }

        row().performClick()
        backEnd.waitFor { pdp.supportFragmentManager.findFragmentByTag("ShippingBottomSheet")?.view != null }
        val sheet = pdp.supportFragmentManager.findFragmentByTag("ShippingBottomSheet") as ShippingBottomSheet
        // No button is pressed: the wait below passes only if the sheet acts on the typed text by
        // itself.
        sheet.requireView().findViewById<EditText>(R.id.query_shipping_zip_code).setText("01310100")
        // 01310100 is expected to show on the row as 01310-100.
        backEnd.waitFor { row().text.contains("01310-100") }

        // The requested paths are the failure message, so a miss lists every request made.
        assertTrue(backEnd.requested.toString(), backEnd.requested.any { it.startsWith("/ts/pdp/shipping?zipCode=01310100&sku=ABC-1234-01") })
        sheet.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // Masking with SOFT_INPUT_MASK_STATE keeps only the state bits and drops any adjust bits
        // set alongside them.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN, pdp.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
    }
}
