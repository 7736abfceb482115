/*
 * Routes a promotion to one of the view's two render methods based on its payment type.
 */
package br.com.talbetra.feature_payment_promo.presentation.resume

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount

class PaymentPromoResumeDiscountPresenter(
    private val view: PaymentPromoResumeDiscountContract.View
) : PaymentPromoResumeDiscountContract.Presenter {

    override fun handlePaymentPromo(paymentPromo: PaymentPromoDiscount) {
        // Exact, case-sensitive match; any other value, including the default, takes the credit
        // card branch with installmentNumber passed as is.
        if (paymentPromo.paymentType == "BILLING_SLIP") {
            view.showBillingSlip(paymentPromo.productValueInCents)
        } else {
            view.showCreditCard(
                paymentPromo.installmentNumber,
                paymentPromo.productValueInCents
            )
        }
    }
}
