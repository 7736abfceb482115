/*
 * Maps promotion models to presentation discounts and turns a price response into the per-method
 * price map that createPaymentPromo reads.
 */
@file:JvmName("TransformsKt")

package br.com.talbetra.feature_payment_promo.usecase.transform

import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentMethodPriceType
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoDomain
import talbetra.com.napps.network.api.model.response.pdp.PaymentMethodPriceResponse

/**
 * Field names change here: method becomes paymentType and unit becomes discountType.
 */
fun PaymentPromoDomain.transformFrom() = PaymentPromoDiscount(
    productValueInCents = priceInCents,
    paymentType = method,
    discountValue = discountValue,
    discountType = unit,
    installmentNumber = installmentNumber,
    totalDiscountInCents = totalDiscountInCents
)

fun List<PaymentPromoDomain>.transformFrom() = map { it.transformFrom() }

fun PaymentMethodPriceResponse?.transformToDomain(): Map<String, Int> {
    // A null response, or one with neither price, yields an empty map, so every later price lookup
    // misses.
    if (this == null || (billingSlip == null && creditCard == null)
    ) return emptyMap()

    val map: MutableMap<String, Int> = mutableMapOf()
    // Each present price is stored under its method key after toInt, and absent ones are left out,
    // so the map holds one or two entries.
    billingSlip?.let { value ->
        map[PaymentMethodPriceType.BILLING_SLIP] = value.toInt()
    }
    creditCard?.let { value ->
        map[PaymentMethodPriceType.CREDIT_CARD] = value.toInt()
    }
    return map
}
