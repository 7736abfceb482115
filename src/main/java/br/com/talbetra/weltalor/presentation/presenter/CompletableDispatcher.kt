/*
 * Applies a presenter's scheduler strategy to an upstream Completable, with kind choosing which
 * presenter type target is cast to.
 */
package br.com.talbetra.weltalor.presentation.presenter

import app.wishlist.WishListPresenterImpl
import br.com.talbetra.wishlist.add.WishListAddPresenterImpl
import homeui.NotificationsPresenterImpl
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer

/** Dispatches r8-merged lambda-class [io.reactivex.CompletableTransformer] implementations. */
class CompletableDispatcher(
    val target: Any,
    val kind: Int,
) : CompletableTransformer {
    override fun apply(upstream: Completable): CompletableSource {
        // Kinds 0 to 2 name their types. Any other value, negatives included, treats target as
        // WishListPresenterImpl. A mismatched target throws ClassCastException.
        return when (kind) {
            0 -> (target as WeltaLorPresenter).schedulerStrategies.applyScheduler(upstream)
            1 -> (target as WishListAddPresenterImpl).schedulerStrategies.applyScheduler(upstream)
            2 -> (target as NotificationsPresenterImpl).schedulerStrategies.applyScheduler(upstream)
            else -> (target as WishListPresenterImpl).schedulerStrategies.applyScheduler(upstream)
        }
    }
}
