/*
 * Stateless singleton function that logs any Throwable through Timber at error level.
 */
package app.productlist.callbacks

import timber.log.Timber

object LogErrorFunction : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1)
    }
}
