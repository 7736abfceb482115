/*
 * Filters payment promotions through GetPaymentPromoValidated and tells the view to show one promo
 * or hide them all.
 */
package br.com.talbetra.feature_payment_promo.presentation

import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoValidated
import br.com.talbetra.feature_payment_promo.usecase.transform.transformFrom
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain

class PaymentPromoValidationPresenterImpl(
    private val view: PaymentPromoValidationContract.View,
    private val getPaymentPromoValidated: GetPaymentPromoValidated
) : PaymentPromoValidationContract.Presenter {

    override fun validatePaymentPromotion(
        paymentMethodPriceResponse: Map<String, Int>,
        paymentBenefitResponse: List<PaymentBenefitDomain>
    ) {

        val promos = getPaymentPromoValidated.execute(paymentMethodPriceResponse, paymentBenefitResponse)

        // When several promos pass validation, only the first in the returned order is converted
        // with transformFrom and shown, and an empty result hides the view.
        if (promos.isNotEmpty()) {
            view.showPromos(promos.first().transformFrom())
        } else {
            view.hidePromos()
        }
    }
}
