/*
 * Turns wish-list product data into display decisions for a single item view. The availability and
 * price-style checks run on a WishProduct, while updateProductInfo runs on an AttributeOption.
 * That path refreshes the prices, then the promo label and then the installments label.
 */
package br.com.talbetra.wishlist.ui

import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo
import br.com.talbetra.model.domain.product.InstallmentDomain
import br.com.talbetra.uicomponents.attributeselector.AttributeOption
import br.com.talbetra.wishlist.model.WishProduct

class WishlistItemPresenter(val view: WishlistItemContract.View, val getPaymentPromoTypeUseCase: GetPaymentPromoTypeUseCase) : WishlistItemContract.Presenter {
    override fun verifyPrice(productWishList: WishProduct) {
        // The checks are ordered, so a starting-at price wins even when a discount percentage is
        // also set.
        when {
            productWishList.startPriceAt -> view.showStartAtPrice()
            productWishList.discountPercentage.isNotBlank() -> view.showDiscountPercentage(productWishList)
            else -> view.showStandartPrice()
        }
    }

    override fun updateProductInfo(optionSelected: AttributeOption) {
        when {
            // When the option has no markdown, the original price is hidden rather than shown
            // equal to the sale price.
            optionSelected.originalPrice == optionSelected.salePrice -> {
                view.hideOriginalPrice()
            }
            else -> {
                view.updateOriginalPrice(optionSelected)
            }
        }

        view.updatePrice(optionSelected)

        // Builds a promo lookup from the option's payment method, installment count and discount
        // in cents.
        checkPromo(
            optionSelected.paymentMethod,
            optionSelected.paymentMethodInstallment,
            optionSelected.discountInCents
        )
        checkInstallments(optionSelected.installments)
    }

    /**
     * A blank price marks the item as unavailable and also hides the attribute selector and the
     * buy button.
     */
    override fun shouldShowPrice(productWishList: WishProduct) = when {
        productWishList.price.isBlank() -> {
            view.showUnavailableProduct()
            view.hideAttributeSelector()
            view.hideBuyButton()
        }
        else -> {
            view.showPrice(productWishList)
            view.showAttributeSelector(productWishList)
            view.showBuyButton()
        }
    }

    override fun checkInstallments(installment: InstallmentDomain) {
        // A single payment, or zero, hides the label, while 2 or more shows it.
        if (installment.numberOfInstallments > 1) {
            view.showInstallmentsLabel(installment)
        } else {
            view.hideInstallmentsLabel()
        }
    }

    /**
     * Whatever promo type the use case returns is passed straight to the view.
     */
    override fun checkPromo(method: String, installments: Int, discountCents: Int) =
        view.showPromoLabel(
            getPaymentPromoTypeUseCase.execute(
                PaymentPromoInfo(
                    method,
                    installments,
                    discountCents
                )
            )
        )
}
