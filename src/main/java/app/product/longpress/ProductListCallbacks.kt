/*
 * Declares the events a product list screen reports to its host. These cover user actions such as
 * buying, filtering, sorting, searching, paging and wishing. They also cover display requests such
 * as loading, messages, installments and discount prices.
 */
package app.product.longpress

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.productlist.model.ProductItemViewModel

interface ProductListCallbacks {
    fun onBuyClicked()
    fun onRetryClicked()
    fun onEmptyState()
    fun onFilterSelected(filter: String)
    fun onPromoSelected(promo: PaymentPromoType)
    fun onCategoryOpened(category: String)
    fun onPageChanged(page: Int)
    fun onRefresh()
    fun onSizeSelected(size: Int)
    fun onScrollEnd()
    fun onSearchSubmitted(query: String)
    fun onClose()
    fun onLinkClicked(link: String)
    fun onShowLoading()
    fun hideInstallments()
    fun onMessageShown(message: String)
    fun onSortChanged(sort: String)
    fun showDiscountPrice(price: Int)
    fun onProductLongPressed(item: ProductItemViewModel)
    fun showInstallments(installment: InstallmentDomain)
    fun onWishToggled()
    /**
     * Unlike onProductLongPressed, this callback also passes the item's position along with the
     * item.
     */
    fun onItemAction(item: ProductItemViewModel, position: Int)
}
