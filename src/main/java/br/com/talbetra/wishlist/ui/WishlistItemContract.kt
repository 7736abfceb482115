/*
 * Defines the contract between one wish-list item view and its presenter. The presenter receives a
 * WishProduct or the selected AttributeOption and decides which price, promo, installment,
 * availability and selector elements the view shows or hides.
 */
package br.com.talbetra.wishlist.ui

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.uicomponents.attributeselector.AttributeOption
import br.com.talbetra.wishlist.model.WishProduct

interface WishlistItemContract {

    /**
     * Exposes only show, hide and update operations, and leaves the decisions to the presenter.
     */
    interface View {
        fun showPrice(productWishList: WishProduct)
        fun hideOriginalPrice()
        fun showStartAtPrice()
        fun showStandartPrice()
        fun showDiscountPercentage(productWishList: WishProduct)
        fun updatePrice(optionSelected: AttributeOption)
        fun showPromoLabel(promoType: PaymentPromoType)
        fun hideBuyButton()
        fun showBuyButton()
        fun showUnavailableProduct()
        fun hideAttributeSelector()
        fun showAttributeSelector(productWishList: WishProduct)
        fun updateOriginalPrice(optionSelected: AttributeOption)
        fun showInstallmentsLabel(installment: InstallmentDomain)
        fun hideInstallmentsLabel()
    }

    /**
     * Each method here inspects its input and then calls back into the View.
     */
    interface Presenter {
        fun verifyPrice(productWishList: WishProduct)
        fun updateProductInfo(optionSelected: AttributeOption)
        fun checkPromo(method: String, installments: Int, discountCents: Int)
        fun shouldShowPrice(productWishList: WishProduct)
        fun checkInstallments(installment: InstallmentDomain)
    }
}
