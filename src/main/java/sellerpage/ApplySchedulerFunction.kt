/*
 * Exposes SchedulerStrategies.applyScheduler as a plain function over Single, usable wherever a
 * function value is expected.
 */
package sellerpage

import br.com.talbetra.core.rx.SchedulerStrategies
import io.reactivex.Single

internal class ApplySchedulerFunction(private val schedulers: SchedulerStrategies) : Function1<Single<Any>, Single<Any>> {
    override fun invoke(single: Single<Any>): Single<Any> {
        return schedulers.applyScheduler(single)
    }
}
