/*
 * String constants for two discount unit values, each equal to its own name.
 */
package br.com.talbetra.feature_payment_promo.usecase.model

object PaymentMethodDiscountType {
    const val NOMINAL_PRICE = "NOMINAL_PRICE"
    const val PERCENT = "PERCENT"
}
