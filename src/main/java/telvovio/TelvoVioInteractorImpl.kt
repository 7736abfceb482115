/*
 * Runs the daily offer countdown for one TelvoVioOrigin and passes product clicks and impressions
 * straight on to the tracker. startCountdown and unBind share the chronometer and the current
 * subscription, and each start first tears down the previous one.
 */
package telvovio

import app.analytics.telvovio.TelvoVioTracker
import br.com.talbetra.feature_logger.logger.LoggerWrap
import countdown.CountDownChronometer
import io.reactivex.disposables.Disposable
import offers.DailyOfferProduct

class TelvoVioInteractorImpl(
    private val origin: TelvoVioOrigin,
    private val tracker: TelvoVioTracker,
    private val logger: LoggerWrap
) : TelvoVioInteractor {

    private val chronometer = CountDownChronometer()
    /**
     * Subscription of the running countdown; null before the first start.
     */
    private var countdown: Disposable? = null

    /**
     * Counts down to endDateMillis, ticking the origin every second. A positive serverTimeOffset
     * is the reference time instead of the device clock.
     */
    override fun startCountdown(endDateMillis: Long, serverTimeOffset: Long, onStart: () -> Unit, onFinished: () -> Unit) {
        // Disposes any earlier countdown first, so a restart never leaves two subscriptions
        // ticking the origin.
        unBind()
        val now = if (serverTimeOffset > 0L) serverTimeOffset else System.currentTimeMillis()
        onStart()
        // Example: an end of 10,000 and a reference time of 4,000 give the chronometer 6,000 ms to
        // count. Errors are logged and not rethrown, and onFinished runs only on completion.
        countdown = chronometer.start(endDateMillis - now).subscribe(
            { origin.setTime(it) },
            { logger.sendError(TelvoVioInteractorImpl::class.java, "daily offer countdown", it) },
            { onFinished() }
        )
    }

    override fun onProductClicked(product: DailyOfferProduct, position: Int, eventTimeStamp: Long) {
        tracker.onProductClicked(product, position, eventTimeStamp)
    }

    override fun onProductsViewed(products: List<DailyOfferProduct>, positions: List<Int>, eventTimeStamp: Long) {
        tracker.onProductsImpressed(products, positions, eventTimeStamp)
    }

    override fun unBind() {
        countdown?.dispose()
        chronometer.stop()
    }
}
