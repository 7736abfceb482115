/*
 * Keeps the benefits that pass three checks and builds a PaymentPromoDomain from each survivor
 * using the price map. The benefit must carry a positive discount, the price map must hold a
 * positive value under its method key, and its type must be the shared discount type. Nothing is
 * produced unless the payment-promo toggle is on.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.core.orZero
import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoDomain
import br.com.talbetra.feature_payment_promo.usecase.model.createPaymentPromo
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain

class GetPaymentPromoValidatedImpl(private val toggleRepository: ToggleRepository) :
    GetPaymentPromoValidated {

    /**
     * For example, a PIX benefit with valueDiscount 10 passes with pricePromo {"PIX" to 5}, but
     * fails with {"PIX" to 0} or with no "PIX" key.
     */
    private fun isValidated(
        paymentBenefit: PaymentBenefitDomain,
        pricePromo: Map<String, Int>
    ): Boolean =
        paymentBenefit.valueDiscount > 0
                && pricePromo[paymentBenefit.methodPayment].orZero() > 0
                && paymentBenefit.typePayment == PAYMENT_METHOD_DISCOUNT

    override fun execute(
        pricePromo: Map<String, Int>,
        paymentBenefit: List<PaymentBenefitDomain>
    ): List<PaymentPromoDomain> =
        if (toggleRepository.paymentMethodPromo() && pricePromo.isNotEmpty()) {
            paymentBenefit
                .filter { isValidated(it, pricePromo) }
                .map { it.createPaymentPromo(pricePromo) }
        } else {
            emptyList()
        }
}
