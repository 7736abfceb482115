/*
 * Wraps the presenter's schedulers.applyScheduler as a one-argument function, used when composing
 * the success-response stream.
 */
package app.dordetro

import io.reactivex.Observable
import kotlin.jvm.internal.Lambda

class ApplySchedulerFunction(
        val context: DordeTroPresenter): Lambda<Any?>(1), (Observable<*>) -> Any? {
    override fun invoke(p1: Observable<*>): Any? {
        return context.schedulers.applyScheduler(p1)
    }
}
