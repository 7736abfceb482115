/*
 * Decides whether a promo discount is displayed. The promo's payment type, installment count and
 * total discount are packed into a PaymentPromoInfo and classified by the use case. The view is
 * then told to show or hide the promo.
 */
package br.com.talbetra.feature_payment_promo.presentation

import br.com.talbetra.feature_logger.logger.LoggerWrap
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo

class PaymentPromoDiscountPresenterImpl(
    private val view: PaymentPromoDiscountContract.View,
    private val useCase: GetPaymentPromoTypeUseCase,
    private val logger: LoggerWrap
) : PaymentPromoDiscountContract.Presenter {

    override fun setupPromo(promo: PaymentPromoDiscount) {
        val request = PaymentPromoInfo(promo.paymentType, promo.installmentNumber, promo.totalDiscountInCents)
        // Every recognised type shows the promo unchanged, and only the Unknown result hides it,
        // so the returned type never alters the text.
        when (useCase.execute(request)) {
            PaymentPromoType.BillingSlip -> view.showPromo(promo)
            is PaymentPromoType.CreditCard -> view.showPromo(promo)
            PaymentPromoType.OnCash -> view.showPromo(promo)
            PaymentPromoType.Pix -> view.showPromo(promo)
            PaymentPromoType.Unknown -> view.hidePromo()
        }
    }
}
