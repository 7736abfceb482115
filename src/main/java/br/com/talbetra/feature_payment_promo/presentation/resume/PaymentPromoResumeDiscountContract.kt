/*
 * Pairs a presenter, which receives one promotion, with a view offering two render paths: billing
 * slip by product value, or credit card with installments.
 */
package br.com.talbetra.feature_payment_promo.presentation.resume

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount

interface PaymentPromoResumeDiscountContract {

    interface View {
        fun showBillingSlip(productValueInCents: Int)
        fun showCreditCard(installment: Int, productValueInCents: Int)
    }

    interface Presenter {
        fun handlePaymentPromo(paymentPromo: PaymentPromoDiscount)
    }
}
