package paymentstatus

import io.reactivex.disposables.CompositeDisposable
import paymentstatusui.StatesSchedulerTransformer

/**
 * Checks whether an order's payment may still be changed. The screen attaches itself as view while
 * it is started; the requests in flight are held in disposables.
 */
class StatesErrorConsumer(@JvmField val repository: PaymentStatusDataSource) {

    @JvmField
    var view: StatesSchedulerTransformer? = null

    @JvmField
    val disposables = CompositeDisposable()
}
