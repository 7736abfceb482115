/*
 * Contract for filtering payment benefits down to the promos that apply to the given per-method
 * price map.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoDomain
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain

interface GetPaymentPromoValidated {
    fun execute(
        pricePromo: Map<String, Int>,
        paymentBenefit: List<PaymentBenefitDomain>
    ): List<PaymentPromoDomain>
}
