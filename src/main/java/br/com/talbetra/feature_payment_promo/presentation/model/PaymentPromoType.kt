/*
 * Closed set of payment kinds where only the credit card case carries data, its installment count;
 * each case, not the base, is Serializable.
 */
package br.com.talbetra.feature_payment_promo.presentation.model

import java.io.Serializable

sealed class PaymentPromoType {

    data class CreditCard(val installmentNumber: Int) : PaymentPromoType(), Serializable

    object OnCash : PaymentPromoType(), Serializable

    object BillingSlip : PaymentPromoType(), Serializable

    object Pix : PaymentPromoType(), Serializable

    object Unknown : PaymentPromoType(), Serializable
}
