/*
 * Presents the wishlist screen by turning calls into view callbacks, repository requests and
 * analytics events. Item deletion runs as an Rx Completable, and its subscription is held until
 * detachView clears it. Paging loads are collected in the view's coroutine scope. lastListSize
 * remembers how many items were already reported, so view events cover only newly loaded items.
 */
package app.wishlist

import androidx.paging.cachedIn
import br.com.talbetra.analytics.legacy.AnalyticsEventSender
import br.com.talbetra.core.rx.SchedulerStrategies
import br.com.talbetra.weltalor.presentation.presenter.CompletableDispatcher
import br.com.talbetra.model.request.belvarel.Product
import br.com.talbetra.model.request.belvarel.ProductDetails
import br.com.talbetra.wishlist.WishListRepository
import br.com.talbetra.wishlist.analytics.belvarel.WishListBelvaRel
import br.com.talbetra.wishlist.model.WishProduct
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WishListPresenterImpl(
    private val view: WishListPresenterView,
    private val repository: WishListRepository,
    private val analyticsEventSender: AnalyticsEventSender,
    private val wishListBelvaRel: WishListBelvaRel,
    val schedulerStrategies: SchedulerStrategies
) : WishListView {

    /**
     * clear disposes the held subscriptions but keeps the composite usable, so deletions made
     * after a detach are still tracked.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var lastListSize = 0

    override fun showEmptyState() {
        view.onReconnect()
        view.onFirstLoad()
    }

    override fun showErrorMessage(message: String?) {
        // A null or empty message leads to a refresh rather than an empty warning.
        if (message.isNullOrEmpty()) view.onRefresh()
        else view.showWarning(message)
    }

    override fun hideLoading() {
        view.onPageLoaded()
    }

    override fun detachView() {
        disposables.clear()
    }

    override fun onRetry() {
        // The callbacks chosen depend on whether the view currently holds any products; progress
        // is hidden in both cases.
        if (view.productCount > 0) {
            view.onScreenStopped()
            view.onBackNavigation()
        } else {
            view.onScreenDestroyed()
            view.onCartUpdated()
        }
        view.hideProgress()
    }

    override fun showProducts(itemListName: String, wishlist: List<WishProduct>) {
        view.showWishProducts(itemListName, wishlist)
    }

    override fun sendAddToCartEvent(sku: String) {
        wishListBelvaRel.sendAddToCartEvent(sku)
    }

    override fun sendWishListViewEvent(wishListItems: List<WishProduct>?) {
        // Only the items added since the last reported size are sent.
        val newWishItems = wishListItems?.drop(lastListSize)
        // Example: with lastListSize 20 and 30 items, 10 are sent and the size becomes 30. If the
        // list later shrinks to 5, drop yields nothing and the size stays 20.
        if (newWishItems?.isNotEmpty() == true) wishListItems?.let { lastListSize = it.size }
        val isNowEmpty = wishListItems?.isEmpty() == true
        // An empty list still sends an event, carrying an empty list of details.
        if (isNowEmpty or (newWishItems?.isNotEmpty() == true)) {
            wishListBelvaRel.sendWishListViewEvent(
                newWishItems?.map { wishProduct -> ProductDetails(Product(wishProduct.sku), null) }
            )
        }
    }

    override fun onProductTapped(wishProduct: WishProduct) {
        // The item leaves the view before the delete completes; a failed delete runs the pause and
        // selection-cleared callbacks instead of the analytics event.
        view.onProductRemoved(wishProduct)
        val subscribeOn = repository.deleteWishItem(wishProduct.sku)
            .compose(CompletableDispatcher(this, 3))
            .subscribe({ analyticsEventSender.sendRemoveFromWishListEvent(wishProduct.sku) }, {
                view.onScreenPaused()
                view.onSelectionCleared()
            })
        disposables.add(subscribeOn)
    }

    override fun removeItemAt(position: Int) {
        view.updateProductCount(position)
    }

    override fun onRemoveProduct(wishProduct: WishProduct) {
        view.showMessage(wishProduct.sku)
    }

    override fun onAttributeSelected(position: Int) {
        view.showProgress()
        // Loading runs on the IO dispatcher within the view's scope. cachedIn ties the paging
        // cache to this coroutine, and collectLatest cancels handling of an older page set when a
        // newer one arrives.
        view.viewScope.launch(Dispatchers.IO) {
            repository.getPagingWishlist(position)
                .cachedIn(this)
                .collectLatest { view.collectProducts(it) }
        }
    }

    override fun onStart() {
        view.onRefresh()
    }

    override fun onResume() {
        view.onLoginResult()
    }

    override fun onAddToCart(wishProduct: WishProduct) {
        view.onProductSelected(wishProduct)
    }
}
