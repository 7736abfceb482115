/*
 * Serializable value for one payment-method promotion, holding method, discount unit and value,
 * installment data and amounts in cents; every field defaults to an empty string or zero.
 */
package br.com.talbetra.feature_payment_promo.usecase.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PaymentPromoDomain(
    val typePayment: String = "",
    val unit: String = "",
    val method: String = "",
    val installmentNumber: Int = 0,
    val installmentValue: Int = 0,
    val priceInCents: Int = 0,
    val discountValue: Int = 0,
    val totalDiscountInCents:Int = 0
) : Serializable
