package cancelitem

import androidx.lifecycle.MutableLiveData
import br.com.talbetra.core.rx.SchedulerStrategies
import io.reactivex.disposables.CompositeDisposable
import talbetra.com.napps.model.rma.RmaOrderId
import talbetra.com.napps.model.rma.RmaShippingRule
import talbetra.com.napps.network.api.service.ServicesRetrofit
import timber.log.Timber

/**
 * Loads the cancel rule of one delivery of an order: which of its products may be cancelled and
 * how many of each. A failed load is only logged, and the list stays as it is.
 */
class OrderDeliveryViewModel(private val services: ServicesRetrofit) {

    val delivery = MutableLiveData<RmaShippingRule>()
    private val disposables = CompositeDisposable()

    fun loadDelivery(orderId: RmaOrderId, deliveryId: String, schedulers: SchedulerStrategies) {
        disposables.add(
            services.getRmaDelivery(orderId.orderNumber, deliveryId)
                .compose { schedulers.applyScheduler(it) }
                .subscribe({ delivery.value = it }, { Timber.e(it) })
        )
    }
}
