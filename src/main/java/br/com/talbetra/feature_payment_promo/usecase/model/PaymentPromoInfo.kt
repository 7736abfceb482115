/*
 * Pairs a payment method and installment count with a discount in cents.
 */
package br.com.talbetra.feature_payment_promo.usecase.model

data class PaymentPromoInfo(
    val paymentMethod: String,
    val paymentMethodInstallment: Int,
    val discountInCents: Int
)
