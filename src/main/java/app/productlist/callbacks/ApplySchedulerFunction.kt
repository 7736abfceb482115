/*
 * Wraps a SchedulerStrategies so it can be passed as a plain function that applies its scheduler
 * to any Single.
 */
package app.productlist.callbacks

import br.com.talbetra.core.rx.SchedulerStrategies
import io.reactivex.Single

class ApplySchedulerFunction(
    private val receiver: SchedulerStrategies
) : (Single<*>) -> @kotlin.jvm.JvmSuppressWildcards (Any?) {
    override fun invoke(p1: Single<*>): (Any?) {
        return this.receiver.applyScheduler(p1)
    }
}
