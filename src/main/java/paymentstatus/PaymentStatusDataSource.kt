package paymentstatus

import br.com.talbetra.core.rx.SchedulerStrategies
import talbetra.com.napps.network.api.service.ServicesRetrofit

/**
 * Where an order's payment status comes from: the back end, on the given schedulers.
 */
class PaymentStatusDataSource(@JvmField val service: ServicesRetrofit, @JvmField val schedulers: SchedulerStrategies)
