/*
 * Wraps the receiver's applyScheduler in a function object so it can be passed wherever a
 * Single-to-Single transform is expected.
 */
package productlist

import br.com.talbetra.core.rx.SchedulerStrategies
import io.reactivex.Single

internal class ApplySchedulerReference(private val receiver: SchedulerStrategies) : (Single<Any>) -> Single<Any> {

    override fun invoke(single: Single<Any>): Single<Any> {
        return receiver.applyScheduler<Any>(single)
    }
}
