/*
 * Builds a PaymentPromoDomain from a PaymentBenefitDomain, copying its fields and taking the price
 * from a map keyed by payment method.
 */
@file:JvmName("PaymentPromoDomainKt")

package br.com.talbetra.feature_payment_promo.usecase.model

import br.com.talbetra.core.orZero
import br.com.talbetra.model.domain.storeconfig.PaymentBenefitDomain

const val NOMINAL_PRICE = "NOMINAL_PRICE"
const val PERCENT = "PERCENT"

/**
 * The price lookup uses methodPayment as the key and returns null when it is absent, as PIX would
 * be in a map from transformToDomain, which holds only BILLING_SLIP and CREDIT_CARD; orZero is
 * applied to that nullable result.
 */
fun PaymentBenefitDomain.createPaymentPromo(
    pricePromo: Map<String, Int>
) = PaymentPromoDomain(
    typePayment = typePayment,
    unit = unit,
    method = methodPayment,
    installmentNumber = installmentNumber,
    installmentValue = installmentValue,
    priceInCents = pricePromo[methodPayment].orZero(),
    discountValue = valueDiscount,
    totalDiscountInCents = totalDiscountInCents
)
