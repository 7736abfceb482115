/*
 * Lets a Completable be composed onto the presenter's scheduler policy by handing it to the
 * presenter's SchedulerStrategies; mark-as-read uses it.
 */
package homeui

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer

class SchedulerTransformer(private val presenter: NotificationsPresenterImpl) : CompletableTransformer {
    override fun apply(completable: Completable): CompletableSource {
        return presenter.schedulerStrategies.applyScheduler(completable)
    }
}
