/*
 * Opens the home activity on the exchange list through its deep link, with services pointed at a
 * local back end that serves one exchange with one pick-up product. It then reads the product
 * view's texts in order and measures where the exchange resume view sits below it.
 */
package br.com.talbetra.uicomponents.product.resume

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import br.com.talbetra.core.extensions.toPriceFormat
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.LocalBackEndRule
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt

/** An exchange in the customer's exchange list shows each product to pick up with its name and its attributes' rows (label, then value),
 * and the exchange's number, order and date right under it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExchangeProductResumeTest {

    @get:Rule val backEnd = LocalBackEndRule()

    @Test
    fun aPickUpProductShowsItsNameAndAttributeRows() {
        val app = RuntimeEnvironment.getApplication()
        // The services' Retrofit is pointed at the local server before the activity starts, so the
        // exchanges request is served there.
        useServicesRetrofitAt(backEnd.start("/ts/customers/secure/me/exchanges" to EXCHANGES).baseUrl())
        initRemoteConfigDefaults()
        // The endpoint path is under /secure, and a token is stored before the screen opens.
        GlobalContext.get().get<Prefs_>().accessToken().put("token")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.navigation_my_exchange_list)))
            .setClassName(app, BottomNavigationActivity_::class.java.name)
        val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
        // The list loads asynchronously, so polling waits until the container holds the one
        // product view.
        backEnd.waitFor { home.findViewById<LinearLayout>(R.id.exchange_product_container)?.childCount == 1 }

        val product = home.findViewById<LinearLayout>(R.id.exchange_product_container).children.single() as ProductResumeView
        // The expected order is the name, then a label followed by its value for colour, size and
        // value; 15990 is exchangePriceInCents, run through toPriceFormat for the shown price.
        assertEquals(listOf("Tênis de Corrida", app.getString(R.string.color_label), "Preto", app.getString(R.string.size_label), "38",
            app.getString(R.string.value_label), 15990.toPriceFormat()), texts(product))
        val resume = home.findViewById<View>(R.id.exchange_resume_view)
        // product.bottom is relative to its container, so adding the container's top brings it
        // into the frame of resume.top before subtracting.
        val gap = resume.top - ((product.parent as View).top + product.bottom)
        // A gap from zero up to less than one product height counts as right under the product.
        assertTrue("the exchange's number lies $gap px below its product", gap in 0 until product.height)
    }

    private companion object {
        /**
         * One exchange with one pick-up product, whose colour label and size fill the attribute
         * rows.
         */
        const val EXCHANGES = """{"requests":[{"rmaProcess":4321,"orderNumber":"P-77","refundOption":"VOUCHER","rmaProcessDate":"2026-02-01T10:00",
            "exchangePriceInCents":15990,"pickUpProducts":[{"quantity":1,"product":{"sku":"ABC-1234-38","name":"Tênis de Corrida",
            "image":{"showcase":"/produtos/ABC-1234/showcase.jpg"},"color":{"code":"01","label":"Preto"},"size":"38"}}],
            "tracking":{"lastStage":{"date":"2026-02-01T10:00:00","type":"OPENING_EXCHANGE_PROCESS"},"stages":[{"date":"2026-02-01T10:00:00","type":"OPENING_EXCHANGE_PROCESS"}]}}]}"""
    }
}
