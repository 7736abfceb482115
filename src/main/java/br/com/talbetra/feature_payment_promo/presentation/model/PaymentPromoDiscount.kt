/*
 * Serializable data holder for one payment promotion: product, installment and discount amounts,
 * the installment count, and payment and discount type strings.
 */
package br.com.talbetra.feature_payment_promo.presentation.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PaymentPromoDiscount(
    val productValueInCents: Int = 0,
    val paymentType: String = "",
    val discountValue: Int = 0,
    val discountType: String = "",
    val installmentNumber: Int = 0,
    val installmentValueInCents: Int = 0,
    val totalDiscountInCents: Int = 0
) : Serializable
