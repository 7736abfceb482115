/*
 * Pairs a view that shows or hides payment promos with a presenter that validates them from a
 * price map keyed by string and a list of payment benefits.
 */
package br.com.talbetra.feature_payment_promo.presentation

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain

interface PaymentPromoValidationContract {
    interface View {
        fun showPromos(promo: PaymentPromoDiscount)
        fun hidePromos()
    }

    interface Presenter {
        fun validatePaymentPromotion(paymentMethodPriceResponse: Map<String, Int>, paymentBenefitResponse: List<PaymentBenefitDomain>)
    }
}
