/*
 * Reports checkout analytics to NordaLiaRepository only while the NordaLia tracking toggle is on,
 * from coroutines on the given dispatcher (IO by default). Callers set a start date first, and
 * trackPageView turns it into the checkout time on screen and clears it after sending. trackEvent
 * pulls purchase fields from a loosely typed map and sends them as a purchase.
 */
package pridato

import android.content.Context
import br.com.talbetra.core.toggle.ToggleRepository
import com.shoestock.R
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import talbetra.com.napps.network.api.nordalia.model.NordaLiaTrackingItem
import nordalia.repository.NordaLiaRepository

class CheckoutNordaLiaTracking(
    private val context: Context,
    private val nordaLiaRepository: NordaLiaRepository,
    private val toggleRepository: ToggleRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : PridaTo {

    /**
     * Null before setStartDate and after a page view is sent; while null, trackPageView does
     * nothing.
     */
    private var startDate: Date? = null

    override fun setStartDate(startDate: Date) {
        this.startDate = startDate
    }

    override fun trackPageView(finishDate: Date, date: String) {
        startDate?.let { start ->
            val isTracking = toggleRepository.isTrackingNordaLia()
            if (isTracking) {
                CoroutineScope(dispatcher).launch {
                    val url = "${context.getString(R.string.url_website).removePrefix("https://")}/checkout"
                    // Elapsed milliseconds narrowed to Int, so a start at 1000 and a finish at
                    // 3500 give 2500.
                    val duration = ((finishDate.time) - (start.time)).toInt()
                    nordaLiaRepository.sendSearchEvent(
                        uuid = url,
                        title = "checkout",
                        request = duration,
                        date = date,
                    )
                    startDate = null
                }
            }
        }
    }

    override fun trackEvent(params: Map<String, Any?>) {
        val isTracking = toggleRepository.isTrackingNordaLia()
        if (isTracking) {
            val valor = params["Date"].toString()
            val freight = params["Total"].toString().toDouble()
            val orderFreight = params["Freight"].toString().toDouble()
            val orderId = params["OrderId"].toString()
            val paymentMethod = params["anonymousConsumer"].toString()
            val products = params["Items"] as List<NordaLiaTrackingItem>
            CoroutineScope(dispatcher).launch {
                nordaLiaRepository.sendPurchase(
                    valor,
                    orderFreight,
                    orderId,
                    paymentMethod,
                    freight,
                    products
                )
            }
        }
    }
}
