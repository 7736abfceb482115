/*
 * Holds one payment benefit's method, installments and discount values. Every field defaults to
 * empty or zero.
 */
package br.com.talbetra.feature_payment_promo.usecase.model

data class PaymentBenefitDomain(
    val unit: String = "",
    val methodPayment: String = "",
    val installmentNumber: Int = 0,
    val installmentValue: Int = 0,
    val valueDiscount: Int = 0,
    val typePayment: String = "",
    val totalDiscountInCents: Int = 0
)
