/*
 * Payment method strings compared by GetPaymentMethodPromoUseCaseImpl to choose a promo type.
 */
package br.com.talbetra.uicomponents.productprice.usecase

object PaymentMethodType {
    const val ON_CASH = "ON_CASH"
    const val CREDIT_CARD = "CREDIT_CARD"
    const val BILLING_SLIP = "BILLING_SLIP"
    const val PIX = "PIX"
}
