/*
 * Passes an observable through the presenter's applyScheduler strategy and returns the composed
 * stream.
 */
package app.filter2

import io.reactivex.Observable

class PresenterSchedulerApplier(private val presenter: FilterListPresenter) : (Observable<*>) -> Observable<*> {
    override fun invoke(upstream: Observable<*>): Observable<*> {
        return presenter.schedulerStrategies.applyScheduler(upstream)
    }
}
