/*
 * Turns a ProductPriceViewModel into View calls. bind first sets the price pair, then the
 * payment-method promo, then the installments line, each through its own helper. The promo type
 * comes from GetPaymentMethodPromoUseCase, so the presenter only routes values between the model,
 * the use case and the View.
 */
package br.com.talbetra.uicomponents.productprice

import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoInfo
import br.com.talbetra.uicomponents.productprice.model.ProductPriceViewModel
import br.com.talbetra.uicomponents.productprice.usecase.GetPaymentMethodPromoUseCase

class ProductPricePresenter(
    private val view: ProductPriceContract.View,
    private val getPaymentMethodPromoUseCase: GetPaymentMethodPromoUseCase
) : ProductPriceContract.Presenter {

    private fun setUpInstallments(installments: Int, price: Int) {
        // The label appears only for more than one installment; a count of 1 or 0 hides it.
        if (installments > 1) {
            view.showInstallments(installments, price)
        } else {
            view.hideInstallments()
        }
    }

    private fun setUpPaymentMethodPromo(paymentMethod: String, installment: Int, discount: Int) {
        val paymentMethodPromoType =
            getPaymentMethodPromoUseCase.execute(
                PaymentMethodPromoInfo(
                    paymentMethod,
                    installment,
                    discount
                )
            )
        view.showPaymentMethodPromo(paymentMethodPromoType)
    }

    private fun setupPrice(listPrice: Int, salePrice: Int) {
        // The original price is shown only when the list price is above the sale price. For
        // example, list 10000 and sale 8000 shows 8000 with 10000 next to it, while an equal or
        // lower list price hides the original label.
        if (listPrice > salePrice) {
            view.showDiscountPrice(salePrice)
            view.showOriginalPrice(listPrice)
        } else {
            view.hideOriginalPrice()
            view.showDiscountPrice(salePrice)
        }
    }

    override fun bind(viewModel: ProductPriceViewModel) {
        setupPrice(viewModel.listInCents, viewModel.saleInCents)
        setUpPaymentMethodPromo(
            viewModel.paymentMethod,
            viewModel.paymentMethodInstallment,
            viewModel.discountInCents
        )
        setUpInstallments(viewModel.numberOfInstallments, viewModel.fullPriceInCents)
    }
}
