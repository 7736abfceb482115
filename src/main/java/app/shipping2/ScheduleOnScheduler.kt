/*
 * Passes a Single to the presenter's scheduler strategies and returns what applyScheduler
 * produces.
 */
package app.shipping2

import io.reactivex.Single

internal class ScheduleOnScheduler(val presenter: ShippingQueryPresenterImpl) : (Single<*>) -> Any {
	override fun invoke(upstream: Single<*>): Any = presenter.schedulerStrategies.applyScheduler(upstream)
}
