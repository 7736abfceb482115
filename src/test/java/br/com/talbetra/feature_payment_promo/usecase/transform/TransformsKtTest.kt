/*
 * Checks transformToDomain on PaymentMethodPriceResponse, an extension that turns the response's
 * price fields into a map keyed by payment method code.
 */
package br.com.talbetra.feature_payment_promo.usecase.transform

import org.junit.Assert.assertEquals
import org.junit.Test
import talbetra.com.napps.network.api.model.response.pdp.PaymentMethodPriceResponse

class TransformsKtTest {

    @Test
    fun pricesAreKeyedByPaymentMethod() {
        assertEquals(
            mapOf("BILLING_SLIP" to 9000, "CREDIT_CARD" to 10000),
            PaymentMethodPriceResponse(billingSlip = 9000, creditCard = 10000).transformToDomain()
        )
    }

    @Test
    fun missingPricesLeaveTheirKeyOut() {
        assertEquals(mapOf("CREDIT_CARD" to 10000), PaymentMethodPriceResponse(creditCard = 10000).transformToDomain())
        // A missing field leaves its key out rather than mapping to null or zero, and a null
        // response gives an empty map.
        assertEquals(emptyMap<String, Int>(), (null as PaymentMethodPriceResponse?).transformToDomain())
    }
}
