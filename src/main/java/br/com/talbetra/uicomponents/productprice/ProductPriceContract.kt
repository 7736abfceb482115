/*
 * Splits the price display into a passive View and a Presenter. The View only shows or hides
 * prices, promo text and installments. The Presenter takes a ProductPriceViewModel and decides
 * which View calls to make.
 */
package br.com.talbetra.uicomponents.productprice

import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoType
import br.com.talbetra.uicomponents.productprice.model.ProductPriceViewModel

interface ProductPriceContract {

    interface View {
        fun showOriginalPrice(price: Int)
        fun hideOriginalPrice()

        fun showDiscountPrice(price: Int)

        fun showPaymentMethodPromo(paymentMethodPromoType: PaymentMethodPromoType)

        fun showInstallments(installments: Int, price: Int)

        fun hideInstallments()
    }

    interface Presenter {
        fun bind(viewModel: ProductPriceViewModel)
    }
}
