/*
 * Declares the screen-side contract a wish-list presenter calls: lifecycle notifications, progress
 * and message display, product counts and delivery of paged products.
 */
package app.wishlist

import androidx.paging.PagingData
import br.com.talbetra.wishlist.model.WishProduct
import kotlinx.coroutines.CoroutineScope

interface WishListPresenterView {
    fun onScreenDestroyed()
    val viewScope: CoroutineScope
    fun showWishProducts(wishTitleActionBar: String, wishList: List<WishProduct>)
    fun updateProductCount(count: Int)
    fun onReconnect()
    fun hideProgress()
    fun showProgress()
    val productCount: Int
    fun onScreenPaused()
    fun onSelectionCleared()
    fun onScreenStopped()
    fun onPageLoaded()
    fun onRefresh()
    /**
     * Suspending, so it must be called from a coroutine, such as one launched in viewScope.
     */
    suspend fun collectProducts(flow: PagingData<WishProduct>)
    fun showEmptyList()
    fun onCartUpdated()
    fun onFirstLoad()
    fun showWarning(message: String)
    fun showMessage(message: String)
    fun onLoginResult()
    fun onBackNavigation()
    fun onProductSelected(product: WishProduct)
    fun onProductRemoved(product: WishProduct)
}
