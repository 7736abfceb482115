/*
 * Checks how GetPaymentPromoTypeUseCaseImpl turns a PaymentPromoInfo into a PaymentPromoType: each
 * known method code gives its own type, and CREDIT_CARD also carries the installment count.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class GetPaymentPromoTypeUseCaseImplTest {

    /**
     * Only the method and the installments vary; the third argument is the same in every case.
     */
    private fun type(method: String, installments: Int = 0) =
        GetPaymentPromoTypeUseCaseImpl().execute(PaymentPromoInfo(method, installments, 500))

    @Test
    fun eachMethodMapsToItsType() {
        assertEquals(PaymentPromoType.OnCash, type("ON_CASH"))
        assertEquals(PaymentPromoType.BillingSlip, type("BILLING_SLIP"))
        assertEquals(PaymentPromoType.Pix, type("PIX"))
        assertEquals(PaymentPromoType.CreditCard(3), type("CREDIT_CARD", 3))
    }

    @Test
    fun creditCardWithoutInstallmentsOrAnUnknownMethodIsUnknown() {
        // A credit card with zero installments is Unknown, and the lower-case pix does not match
        // PIX.
        assertEquals(PaymentPromoType.Unknown, type("CREDIT_CARD", 0))
        assertEquals(PaymentPromoType.Unknown, type("pix"))
    }
}
