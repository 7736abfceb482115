/*
 * Function object that hands any Single to the presenter's schedulerStrategies.applyScheduler and
 * returns the untyped result.
 */
package app.shipping2

import io.reactivex.Single

internal class SchedulerApplier(
    private val presenter: ShippingQueryPresenterImpl,
) : (Single<*>) -> Any {
    override fun invoke(single: Single<*>): Any {
        return presenter.schedulerStrategies.applyScheduler(single)
    }
}
