/*
 * Passes an observable through the presenter's main thread scheduler strategy and returns the
 * composed stream.
 */
package app.filter2

import io.reactivex.Observable

class MainThreadSchedulerApplier(private val presenter: FilterListPresenter) : (Observable<*>) -> Observable<*> {
    override fun invoke(upstream: Observable<*>): Observable<*> {
        return presenter.schedulerStrategies.applySchedulerMainThread(upstream)
    }
}
