/*
 * Presenter that applies favorite toggles and favorite checks through the wish-list repository,
 * running each call through the scheduler strategy and keeping its subscription in one composite.
 * Successful adds and removes send an analytics event with the product code, and failures call
 * back into the view with the item's position. detachView clears pending work, so callbacks stop
 * after it.
 */
package br.com.talbetra.wishlist.add

import br.com.talbetra.analytics.legacy.AnalyticsEventSender
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.model.response.product.Product
import br.com.talbetra.wishlist.WishListRepository
import io.reactivex.disposables.CompositeDisposable

class WishListAddPresenterImpl(
        val view: WishListAddContract.View,
        private val wishListRepository: WishListRepository,
        private val analyticsEventSender: AnalyticsEventSender,
        val schedulerStrategies: SchedulerStrategies = SchedulerStrategies()
) : WishListAddContract.Interactor {

    /**
     * Holds every subscription; clear() disposes them but leaves the composite usable, so the
     * presenter can keep working after detachView.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()

    override fun detachView() {
        disposable.clear()
    }

    override fun favoriteSelected(product: Product) {
        // isFavorite already holds the requested state; on failure it is flipped back and position
        // 0 is reported, since this overload has no position.
        if (product.isFavorite)
            addItem(product.code) {
                product.isFavorite = !product.isFavorite
                view.showErrorAddFavoriteItem(0)
            }
        else
            removeItem(product.code) {
                product.isFavorite = !product.isFavorite
                view.showErrorRemoveFavoriteItem(0)
            }
    }

    override fun verifyFavoriteProduct(parentSku: String) {
        // Success marks the view checked, and any error, whatever its cause, unchecks it.
        val checkDisposable = wishListRepository.checkIfFavorite(parentSku)
                .compose { schedulerStrategies.applyScheduler(it) }
                .subscribe(
                        { view.checkFavoriteWithoutListen() },
                        { view.uncheckFavoriteWithoutListen() }
                )
        disposable.add(checkDisposable)
    }

    override fun favoriteSelected(sku: String, favorite: Boolean, position: Int) {
        if (favorite)
            addItem(sku) { view.showErrorAddFavoriteItem(position) }
        else
            removeItem(sku) { view.showErrorRemoveFavoriteItem(position) }
    }

    /**
     * Errors never propagate: they only reach onError, which does nothing by default.
     */
    private fun addItem(code: String, onError: () -> Unit = {}) {
        disposable.addAll(
                wishListRepository.addWishList(code)
                        .compose { schedulerStrategies.applyScheduler(it) }
                        .subscribe(
                                { analyticsEventSender.sendAddToWishListEvent(code) },
                                { onError() }
                        )
        )
    }

    private fun removeItem(code: String, onError: () -> Unit = {}) {
        disposable.addAll(
                wishListRepository.deleteWishItem(code)
                        .compose { schedulerStrategies.applyScheduler(it) }
                        .subscribe(
                                { analyticsEventSender.sendRemoveFromWishListEvent(code) },
                                { onError() }
                        )
        )
    }
}
