package rxscheduler

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import paymentstatus.PaymentStatusDataSource

/**
 * Runs the request on the data source's schedulers (work off the main thread, result on it).
 */
class SchedulerTransformer<T>(private val repository: PaymentStatusDataSource) : SingleTransformer<T, T> {
    override fun apply(upstream: Single<T>): SingleSource<T> = repository.schedulers.applyScheduler(upstream)
}
