/*
 * Contract for deciding whether a payment promotion discount should be displayed.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount

interface ShouldShowPaymentPromotionUseCase {
    fun execute(promo: PaymentPromoDiscount): Boolean
}
