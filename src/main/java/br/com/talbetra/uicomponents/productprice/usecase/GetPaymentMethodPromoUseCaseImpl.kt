/*
 * Classifies a payment promotion by checking the discount first and then comparing the payment
 * method string against the PaymentMethodType constants. Any case with no matching promo yields
 * Unknown. Credit card results carry their installment count, which a helper checks.
 */
package br.com.talbetra.uicomponents.productprice.usecase

import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoInfo
import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoType
import br.com.talbetra.uicomponents.productprice.usecase.PaymentMethodType.BILLING_SLIP
import br.com.talbetra.uicomponents.productprice.usecase.PaymentMethodType.CREDIT_CARD
import br.com.talbetra.uicomponents.productprice.usecase.PaymentMethodType.ON_CASH
import br.com.talbetra.uicomponents.productprice.usecase.PaymentMethodType.PIX

class GetPaymentMethodPromoUseCaseImpl : GetPaymentMethodPromoUseCase {

    override fun execute(paymentMethodPromoInfo: PaymentMethodPromoInfo): PaymentMethodPromoType {
        return when {
            // A zero discount is checked before every method, so a PIX entry with discountInCents
            // 0 still yields Unknown.
            paymentMethodPromoInfo.discountInCents == 0 -> PaymentMethodPromoType.Unknown
            paymentMethodPromoInfo.paymentMethod == ON_CASH -> PaymentMethodPromoType.OnCash
            paymentMethodPromoInfo.paymentMethod == CREDIT_CARD -> validCreditCardType(
                paymentMethodPromoInfo.paymentMethodInstallment
            )
            paymentMethodPromoInfo.paymentMethod == BILLING_SLIP -> PaymentMethodPromoType.BillingSlip
            // Matching is exact string equality, so a method such as "pix" in lower case falls to
            // the else branch.
            paymentMethodPromoInfo.paymentMethod == PIX -> PaymentMethodPromoType.Pix
            else -> PaymentMethodPromoType.Unknown
        }
    }

    /**
     * Only a positive installment count produces CreditCard: 3 gives CreditCard(3), while 0 or -1
     * gives Unknown.
     */
    private fun validCreditCardType(installmentNumber: Int): PaymentMethodPromoType =
        if (installmentNumber > 0) {
            PaymentMethodPromoType.CreditCard(installmentNumber)
        } else {
            PaymentMethodPromoType.Unknown
        }
}
