/*
 * Times a cart or empty-cart page view and reports it only when the tracking toggle is on.
 * trackStart must run first; sendPageViewCartEvent measures from that start and hands the result
 * to SendCartEventJob on a background coroutine.
 */
package app.cart.tracking

import android.content.Context
import br.com.talbetra.core.toggle.ToggleRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nordalia.repository.NordaLiaRepository
import java.util.Date

class CartNordaLiaTrackingImpl(
    val context: Context,
    val nordaLiaRepository: NordaLiaRepository,
    val toggleRepository: ToggleRepository,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
) : CartNordaLiaTracker {

    /**
     * Only one start is set at a time, and sending never clears it.
     */
    private var cartStart: Date? = null
    private var emptyCartStart: Date? = null

    override fun trackStart(startDate: Date, pageType: String) {
        when (pageType) {
            "emptycart" -> {
                emptyCartStart = startDate
                cartStart = null
            }
            else -> {
                cartStart = startDate
                emptyCartStart = null
            }
        }
    }

    override fun sendPageViewCartEvent(finishDate: Date, date: String) {
        if (!toggleRepository.isTrackingNordaLia()) return
        // Without a start, the event still goes out with 0 and an empty page type.
        var elapsed = 0
        var pageType = ""

        emptyCartStart?.let {
            // Milliseconds narrowed to Int: start 1000, finish 3500 gives 2500.
            elapsed = (finishDate.time - it.time).toInt()
            pageType = "emptyCart"
        }
        cartStart?.let {
            elapsed = (finishDate.time - it.time).toInt()
            pageType = "cart"
        }

        // A fresh scope per call; the caller neither waits for nor cancels the send.
        CoroutineScope(dispatcher).launch {
            SendCartEventJob(
                this@CartNordaLiaTrackingImpl,
                pageType,
                elapsed,
                date
            ).run()
        }
    }
}
