/*
 * Contract for classifying a promo's payment method into a displayable PaymentPromoType.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo

interface GetPaymentPromoTypeUseCase {
    fun execute(paymentPromoInfo: PaymentPromoInfo): PaymentPromoType
}
