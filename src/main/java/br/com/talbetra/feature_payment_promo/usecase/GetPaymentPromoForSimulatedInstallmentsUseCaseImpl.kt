/*
 * Picks the first benefit that is a payment-method discount for credit card or cash and converts
 * it into a PaymentPromoDiscount. When no benefit matches, or the conversion yields null, an empty
 * default PaymentPromoDiscount is returned instead.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount
import br.com.talbetra.feature_payment_promo.usecase.model.createPaymentPromo
import br.com.talbetra.feature_payment_promo.usecase.transform.transformFrom
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain

class GetPaymentPromoForSimulatedInstallmentsUseCaseImpl :
    GetPaymentPromoForSimulatedInstallmentsUseCase {

    /**
     * Both checks need the method string and the shared PAYMENT_METHOD_DISCOUNT type, so a
     * credit-card benefit of any other type is skipped.
     */
    private fun PaymentBenefitDomain.paymentPromoIsCreditCard(): Boolean =
        this.methodPayment == "CREDIT_CARD" && this.typePayment == PAYMENT_METHOD_DISCOUNT

    private fun PaymentBenefitDomain.paymentPromoIsOnCash(): Boolean =
        this.methodPayment == "ON_CASH" && this.typePayment == PAYMENT_METHOD_DISCOUNT

    override fun execute(benefits: List<PaymentBenefitDomain>): PaymentPromoDiscount =
        benefits.firstOrNull {
            // Only the first match in list order is used, so the caller's ordering decides between
            // several eligible benefits.
            it.paymentPromoIsCreditCard() || it.paymentPromoIsOnCash()
        }?.let { paymentBenefit ->
            paymentBenefit.createPaymentPromo(mapOf())?.transformFrom()
        } ?: PaymentPromoDiscount()

}
