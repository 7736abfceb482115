/*
 * Maps the paymentMethod string of a PaymentPromoInfo to a PaymentPromoType by exact,
 * case-sensitive comparison. Credit card is the one case that also reads the installment count,
 * and it falls back to Unknown when that count cannot be shown. Any unrecognised method string
 * also becomes Unknown, which the label builder turns into an empty label.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.BillingSlip
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.CreditCard
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.OnCash
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.Pix
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.Unknown
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo

class GetPaymentPromoTypeUseCaseImpl : GetPaymentPromoTypeUseCase {

    override fun execute(paymentPromoInfo: PaymentPromoInfo): PaymentPromoType =
        when {
            paymentPromoInfo.paymentMethod == "ON_CASH" -> OnCash
            // For example, "CREDIT_CARD" with paymentMethodInstallment 3 gives CreditCard(3),
            // while 0 or a negative count gives Unknown.
            paymentPromoInfo.paymentMethod == "CREDIT_CARD" ->
                paymentPromoInfo.paymentMethodInstallment.validCreditCardType()
            paymentPromoInfo.paymentMethod == "BILLING_SLIP" -> BillingSlip
            paymentPromoInfo.paymentMethod == "PIX" -> Pix
            else -> Unknown
        }

    /**
     * Only a strictly positive installment count is accepted.
     */
    private fun Int.validCreditCardType(): PaymentPromoType =
        when {
            this > 0 -> CreditCard(this)
            else -> Unknown
        }
}
