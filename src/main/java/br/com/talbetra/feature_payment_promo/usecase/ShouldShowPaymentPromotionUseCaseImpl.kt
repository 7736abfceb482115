/*
 * A promotion is shown only when the payment-promo toggle is on and the discount value is strictly
 * positive. A default discount with a zero value therefore stays hidden.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount

class ShouldShowPaymentPromotionUseCaseImpl(private val toggleRepository: ToggleRepository) : ShouldShowPaymentPromotionUseCase {
    override fun execute(promo: PaymentPromoDiscount): Boolean = toggleRepository.paymentMethodPromo() && promo.discountValue > 0
}
