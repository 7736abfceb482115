/*
 * Contract for turning a store's payment benefits into the single discount shown on simulated
 * installments.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain

interface GetPaymentPromoForSimulatedInstallmentsUseCase {
    fun execute(benefits: List<PaymentBenefitDomain>): PaymentPromoDiscount
}
