/*
 * Checks how the promo use case turns a payment method name, an installment count and a discount
 * into a promo type. Each known method gets its own type, and either a zero discount or a credit
 * card without installments gives Unknown.
 */
package br.com.talbetra.uicomponents.productprice.usecase

import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoInfo
import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoType
import org.junit.Assert.assertEquals
import org.junit.Test

class GetPaymentMethodPromoUseCaseImplTest {

    /**
     * Defaults to no installments and a 500 discount, so each call only overrides what its case is
     * about.
     */
    private fun type(method: String, installments: Int = 0, discount: Int = 500) =
        GetPaymentMethodPromoUseCaseImpl().execute(PaymentMethodPromoInfo(method, installments, discount))

    @Test
    fun eachMethodMapsToItsType() {
        assertEquals(PaymentMethodPromoType.OnCash, type("ON_CASH"))
        assertEquals(PaymentMethodPromoType.BillingSlip, type("BILLING_SLIP"))
        assertEquals(PaymentMethodPromoType.Pix, type("PIX"))
        assertEquals(PaymentMethodPromoType.CreditCard(10), type("CREDIT_CARD", 10))
    }

    @Test
    fun noDiscountMeansNoPromoWhateverTheMethod() {
        assertEquals(PaymentMethodPromoType.Unknown, type("PIX", discount = 0))
    }

    @Test
    fun creditCardNeedsInstallments() {
        assertEquals(PaymentMethodPromoType.Unknown, type("CREDIT_CARD", 0))
    }
}
