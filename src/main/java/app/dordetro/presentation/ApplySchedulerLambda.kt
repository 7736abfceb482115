/*
 * Passes a Single to the presenter's scheduler strategies and returns applyScheduler's result
 * unchanged.
 */
package app.dordetro.presentation

import io.reactivex.Single

class ApplySchedulerLambda(private val presenter: DordeTroPresenter) : (Single<*>) -> Any? {
    override fun invoke(p1: Single<*>): Any? {
        return presenter.schedulerStrategies.applyScheduler(p1)
    }
}
