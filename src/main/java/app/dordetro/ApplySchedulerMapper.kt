/*
 * Exposes the presenter's schedulers as an Observable transform that callers can pass as a
 * function.
 */
package app.dordetro

import io.reactivex.Observable

class ApplySchedulerMapper(private val viewModel: DordeTroPresenter) : (Observable<Any>) -> Observable<Any> {

    override fun invoke(observable: Observable<Any>): Observable<Any> {
        return viewModel.schedulers.applyScheduler(observable)
    }

}
