package paymentstatusui

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * A failed payment status check changes nothing on screen; it is only logged.
 */
object PaymentStatusErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
