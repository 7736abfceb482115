/*
 * Closed set of payment method kinds that a promotion can target.
 */
package br.com.talbetra.uicomponents.productprice.model

sealed class PaymentMethodPromoType {
    /**
     * Only credit card carries data, its installment count; the other kinds are data-free
     * singletons.
     */
    data class CreditCard(val installmentNumber: Int) : PaymentMethodPromoType()
    object Pix : PaymentMethodPromoType()
    object OnCash : PaymentMethodPromoType()
    object BillingSlip : PaymentMethodPromoType()
    object Unknown : PaymentMethodPromoType()
}
