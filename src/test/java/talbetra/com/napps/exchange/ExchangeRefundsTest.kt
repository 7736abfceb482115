/*
 * Runs the exchange list end to end against a local HTTP server that stands in for the back end.
 * Services Retrofit is pointed at the server and a token is stored. BottomNavigationActivity_ is
 * then opened from the exchange-list deep link, and the test waits until two ExchangeResumeView
 * rows are bound. It checks that the card refund shows its card and amount with no button, and
 * that the voucher row's button starts the voucher deep link. The server is stopped in finally, so
 * it is shut even when an assertion fails.
 */
package talbetra.com.napps.exchange

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.exchanges.view.ExchangeResumeView
import com.shoestock.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.core.BottomNavigationActivity_
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.initRemoteConfigDefaults
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor

/**
 * The refunds of the customer's exchanges (ExchangeResumeView's AccountRefundResumeView rows in the
 * exchange list): a card refund shows the card and the amount and no button; a voucher refund whose
 * voucher is active offers the button to the vouchers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class, qualifiers = "h3000dp")
class ExchangeRefundsTest {

    /** The back end's first page (no page date) holds a card refund and an active voucher; the next page is empty. */
    @Test
    fun aCardRefundShowsTheCardAndAnActiveVoucherOffersTheVouchers() {
        val app = RuntimeEnvironment.getApplication()
        // Any request whose query holds pageDate gets an empty list, so loading the page after
        // nextPageDate adds no rows and the count stays at two.
        val server = startLocalBackEnd { exchange ->
            200 to if (exchange.requestURI.query.orEmpty().contains("pageDate")) """{"requests":[]}""" else EXCHANGES
        }
        try {
            useServicesRetrofitAt(server.baseUrl())
            initRemoteConfigDefaults()
            // The token is stored through the Koin-provided Prefs_ before the activity is built,
            // so the list screen starts with it already in place.
            KoinJavaComponent.get<Prefs_>(Prefs_::class.java).accessToken().put("token")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.navigation_my_exchange_list)))
                .setClassName(app, BottomNavigationActivity_::class.java.name)
            val home = Robolectric.buildActivity(BottomNavigationActivity_::class.java, intent).setup().get()
            val list = home.findViewById<RecyclerView>(R.id.exchange_recyclerView)
            // Only rows currently attached to the RecyclerView are read, which is why the config
            // asks for a very tall screen: both items must be laid out as children.
            fun resumes() = (0 until list.childCount).map { list.getChildAt(it).findViewById<ExchangeResumeView>(R.id.exchange_resume_view) }
            waitFor({ "shown: ${texts(list)}" }) { resumes().size == 2 }

            val (card, voucher) = resumes()
            // The card label is built from brand and lastFourDigits, and the 15990 cents go
            // through the app's own toPriceFormat, so the expected amount uses the same format as
            // the screen.
            assertTrue("${texts(card)}", texts(card).containsAll(listOf("Visa: **** 1234", 15990.toPriceFormat())))
            assertEquals(View.GONE, card.findViewById<View>(R.id.exchange_resume_button).visibility)
            assertTrue("${texts(voucher)}", texts(voucher).containsAll(listOf(app.getString(R.string.label_voucher_exchange), 8990.toPriceFormat())))
            val button = voucher.findViewById<TextView>(R.id.exchange_resume_button)
            assertEquals(app.getString(R.string.view_voucher), button.text.toString())
            button.performClick()
            // Drains every intent the application has started, since the click may start more than
            // one; the voucher deep link only has to be among them.
            val opened = generateSequence { shadowOf(app).nextStartedActivity }.map { it.dataString }.toList()
            assertTrue("$opened", "app://navigation/voucher_lst" in opened)
        } finally {
            server.stop(0)
        }
    }

    private companion object {
        /**
         * The first request is a card refund whose last stage is the opening. The second is a
         * voucher refund whose last stage is ACTIVE_VOUCHER, the case that shows the vouchers
         * button.
         */
        const val EXCHANGES = """{"requests":[
            {"rmaProcess":4321,"orderNumber":"P-77","refundOption":"CARD_REFUND","rmaProcessDate":"2026-02-01T10:00",
             "refundsInformation":[{"refundOption":"CARD_REFUND","brand":"visa","lastFourDigits":"1234","valueInCents":15990}],
             "tracking":{"lastStage":{"date":"2026-02-01T10:00:00","type":"OPENING_EXCHANGE_PROCESS"},"stages":[{"date":"2026-02-01T10:00:00","type":"OPENING_EXCHANGE_PROCESS"}]}},
            {"rmaProcess":4322,"orderNumber":"P-78","refundOption":"VOUCHER","rmaProcessDate":"2026-02-02T10:00",
             "refundsInformation":[{"refundOption":"VOUCHER","valueInCents":8990}],
             "tracking":{"lastStage":{"date":"2026-02-03T10:00:00","type":"ACTIVE_VOUCHER"},"stages":[{"date":"2026-02-03T10:00:00","type":"ACTIVE_VOUCHER"}]}}],
            "nextPageDate":"2026-01-01"}"""
    }
}
