/*
 * Pairs a discount-banner view with a presenter that decides whether to call showPromo or
 * hidePromo on it.
 */
package br.com.talbetra.feature_payment_promo.presentation

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount

interface PaymentPromoDiscountContract {
    interface View {
        fun showPromo(promo: PaymentPromoDiscount)
        fun hidePromo()
    }

    interface Presenter {
        fun setupPromo(promo: PaymentPromoDiscount)
    }
}
