/*
 * Collects Rx subscriptions; unBind clears them, and the container stays reusable.
 */
package app.orderreview

import io.reactivex.disposables.CompositeDisposable

class DisposableHolder : Unbindable {
    val disposables = CompositeDisposable()

    override fun unBind() {
        disposables.clear()
    }
}
