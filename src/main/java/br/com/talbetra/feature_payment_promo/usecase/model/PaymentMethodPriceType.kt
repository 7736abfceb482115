/*
 * String constants for payment method keys; the price maps built in TransformsKt use only
 * BILLING_SLIP and CREDIT_CARD.
 */
package br.com.talbetra.feature_payment_promo.usecase.model

object PaymentMethodPriceType {
    const val BILLING_SLIP = "BILLING_SLIP"
    const val CREDIT_CARD = "CREDIT_CARD"
    const val ON_CASH = "ON_CASH"
    const val PIX = "PIX"
}
