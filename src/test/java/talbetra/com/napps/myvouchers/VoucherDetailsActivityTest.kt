/*
 * Drives VoucherDetailsActivity against a local HTTP server that the app's ServicesRetrofit is
 * pointed at. The voucher is handed over as an extra built by openedFromTheList. Every request
 * path is recorded so the tests can count loads, and the activity's views are polled because the
 * reply arrives off the main thread. The tests check the title, rendered texts and order link on
 * success, and the error view and its retry on failure. Each test stops its server in finally, so
 * a failing assertion still shuts it down.
 */
package talbetra.com.napps.myvouchers

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.shoestock.R
import com.sun.net.httpserver.HttpServer
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import talbetra.com.napps.splash.AppStartTest
import talbetra.com.napps.splash.baseUrl
import talbetra.com.napps.splash.startLocalBackEnd
import talbetra.com.napps.splash.texts
import talbetra.com.napps.splash.useServicesRetrofitAt
import talbetra.com.napps.splash.waitFor
import talbetra.com.napps.view.EmptyView_

/**
 * A voucher's details as the voucher list opens them, with the voucher's movements served by a
 * local back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppStartTest.StartApplication::class)
class VoucherDetailsActivityTest {

    @Test
    fun aVoucherShowsItsMovementsAndStatusAndOpensItsOrder() {
        // Thread-safe list because the server's handler thread appends while the test thread
        // reads.
        val requested = CopyOnWriteArrayList<String>()
        val server = backEnd(requested, 200)
        try {
            val app = RuntimeEnvironment.getApplication()
            val page = Robolectric.buildActivity(VoucherDetailsActivity::class.java, openedFromTheList()).setup().get()
            val container = page.findViewById<ViewGroup>(R.id.voucher_container)
            // Two children are expected once loaded, the movement row and the row with the expired
            // text checked below; waitFor polls until the asynchronous load is rendered.
            waitFor { container.childCount >= 2 }
            println("requests: $requested")

            // The title uses the RMA number from the intent's voucher, 77.
            assertEquals(app.getString(R.string.label_voucher_rma_number, "77"), page.mTitle.text.toString())
            val shown = texts(container)
            assertTrue("$shown", shown.contains("Returned item"))
            // The expected expired text formats the voucher's expiration date as day/month/year,
            // not in the ISO form it arrives in.
            assertTrue("$shown", shown.contains(app.getString(R.string.voucher_detail_expired, "20/01/2026")))
            // The first child is the movement row; its see-order control should start a view
            // intent for the order code 0001 from the served JSON.
            container.getChildAt(0).findViewById<View>(R.id.voucher_detail_see_order).performClick()
            val opened = shadowOf(page).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            // The expected link is the navigation_detail_order resource formatted with the order
            // code, so the test follows whatever pattern that resource holds.
            assertEquals(String.format(app.getString(R.string.navigation_detail_order), "0001"), opened.dataString)
        } finally {
            server.stop(0)
        }
    }

    /** A voucher's movements the back end can't give show the network error, whose action asks again. */
    @Test
    fun aFailedLoadShowsTheErrorAndItsRetryAsksAgain() {
        val requested = CopyOnWriteArrayList<String>()
        // Every path answers 500, so both the first load and the retry fail.
        val server = backEnd(requested, 500)
        try {
            val page = Robolectric.buildActivity(VoucherDetailsActivity::class.java, openedFromTheList()).setup().get()
            val error = page.findViewById<EmptyView_>(R.id.voucher_detail_empty_view)
            waitFor { error.visibility == View.VISIBLE }
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), error.messageText?.text.toString())

            // The !! fails the test outright if the empty view has no action button.
            error.actionButton!!.performClick()
            // Two recorded requests show the retry made a second call; the count includes any path
            // the activity asks for.
            waitFor { requested.size == 2 }
        } finally {
            server.stop(0)
        }
    }

    /** A retry that loads the voucher takes the error away. */
    @Test
    fun aRetryThatLoadsTheVoucherHidesTheError() {
        val requested = CopyOnWriteArrayList<String>()
        // Fails only the first request and answers later ones with the movements, so the retry is
        // the load that succeeds.
        val server = startLocalBackEnd { exchange ->
            requested.add(exchange.requestURI.path)
            (if (requested.size == 1) 500 else 200) to MOVEMENTS
        }
        // Done before the activity is built, so the load it starts on creation reaches this
        // server.
        useServicesRetrofitAt(server.baseUrl())
        try {
            val page = Robolectric.buildActivity(VoucherDetailsActivity::class.java, openedFromTheList()).setup().get()
            val error = page.findViewById<EmptyView_>(R.id.voucher_detail_empty_view)
            waitFor { error.visibility == View.VISIBLE }
            error.actionButton!!.performClick()
            waitFor { page.findViewById<ViewGroup>(R.id.voucher_container).childCount >= 2 }
            // GONE, not merely invisible, is what the error view should be once the retried data
            // is shown.
            assertEquals(View.GONE, error.visibility)
        } finally {
            server.stop(0)
        }
    }

    private fun openedFromTheList(): Intent {
        // Id 55 matches the path backEnd serves movements at, 77 is the RMA number in the title,
        // and EXPIRED with its expiration date drives the expired text.
        val voucher = VoucherHistory(55, "VALE-55", 5000, "2026-01-20", "2026-01-10", "Returned item", "77", "EXPIRED")
        return Intent(RuntimeEnvironment.getApplication(), VoucherDetailsActivity::class.java).putExtra("VOUCHER_DETAIL", voucher)
    }

    /**
     * A local back end answering the voucher's movements with STATUS (noting each request), and the
     * app's ServicesRetrofit, built by its own factory, pointed at it.
     */
    private fun backEnd(requested: MutableList<String>, status: Int): HttpServer {
        val server = startLocalBackEnd { exchange ->
            requested.add(exchange.requestURI.path)
            // Any other path gets an empty JSON object with the same status, so only the
            // voucher-55 call returns movements.
            status to (if (exchange.requestURI.path == "/ts/customers/secure/me/vouchers/55") MOVEMENTS else "{}")
        }
        useServicesRetrofitAt(server.baseUrl())
        return server
    }

    private companion object {
        /**
         * One EXPIRED credit with zero balance; its order code 0001 is what the see-order link is
         * formatted with.
         */
        const val MOVEMENTS = """[{"type":"CREDIT","createdDate":"2026-01-10","valueInCents":5000,
            "descriptionReason":"Returned item","expirationDate":"2026-01-20","voucherStatus":"EXPIRED","voucherBalanceInCents":0,
            "shipping":{"deliveryId":1,"orderId":{"code":"0001","country":"BR","storeId":"Store"}}}]"""
    }
}
