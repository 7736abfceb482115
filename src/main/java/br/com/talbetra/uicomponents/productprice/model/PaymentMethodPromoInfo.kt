/*
 * Holds one payment method's promotion: its name, installment count and discount in cents.
 */
package br.com.talbetra.uicomponents.productprice.model

data class PaymentMethodPromoInfo(
    val paymentMethod: String,
    val paymentMethodInstallment: Int,
    val discountInCents: Int
)
