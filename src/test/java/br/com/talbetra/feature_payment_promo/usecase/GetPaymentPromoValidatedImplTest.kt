/*
 * Checks GetPaymentPromoValidatedImpl, which combines a map of prices per payment method with a
 * list of payment benefits under a toggle. A benefit becomes a promo only when all four checks
 * pass: the toggle is on, its type is PAYMENT_METHOD_DISCOUNT, its discount is not zero, and its
 * method has a price. Each promo then carries that price.
 */
package br.com.talbetra.feature_payment_promo.usecase

import br.com.talbetra.core.toggle.ToggleRepository
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

class GetPaymentPromoValidatedImplTest {

    /** Fake toggles: paymentMethodPromo answers [promoOn]; every other toggle is off. */
    private fun toggles(promoOn: Boolean) = Proxy.newProxyInstance(
        ToggleRepository::class.java.classLoader, arrayOf(ToggleRepository::class.java)
    ) { _, method, _ -> method.name == "paymentMethodPromo" && promoOn } as ToggleRepository

    /**
     * Only method, discount and type vary; the other arguments are the same in every benefit.
     */
    private fun benefit(method: String, discount: Int = 10, type: String = PAYMENT_METHOD_DISCOUNT) =
        PaymentBenefitDomain("PERCENT", method, 1, 0, discount, type, 1000, 0)

    private val prices = mapOf("PIX" to 9000, "CREDIT_CARD" to 10000)

    @Test
    fun keepsOnlyDiscountBenefitsWithAPriceForTheirMethod() {
        val benefits = listOf(
            benefit("PIX"),
            benefit("BILLING_SLIP"),
            benefit("CREDIT_CARD", discount = 0),
            benefit("CREDIT_CARD", type = "FREE_SHIPPING")
        )

        // BILLING_SLIP has no price, the zero-discount card benefit and the FREE_SHIPPING one fail
        // their own checks, so of the four only PIX is left.
        val promos = GetPaymentPromoValidatedImpl(toggles(true)).execute(prices, benefits)

        assertEquals(listOf("PIX"), promos.map { it.method })
        // The promo takes its price from the map entry for its method, 9000 for PIX.
        assertEquals(9000, promos.single().priceInCents)
    }

    @Test
    fun nothingWhenTheToggleIsOff() {
        // With the toggle off, even a benefit that passes every other check is dropped.
        assertEquals(emptyList<Any>(), GetPaymentPromoValidatedImpl(toggles(false)).execute(prices, listOf(benefit("PIX"))))
    }
}
