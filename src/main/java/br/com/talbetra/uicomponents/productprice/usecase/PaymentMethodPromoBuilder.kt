/*
 * Turns a PaymentMethodPromoType into display text by reading string resources from the given
 * Context. The credit card string receives the installment count as a format argument.
 */
package br.com.talbetra.uicomponents.productprice.usecase

import android.content.Context
import br.com.talbetra.uicomponents.R
import br.com.talbetra.uicomponents.productprice.model.PaymentMethodPromoType

object PaymentMethodPromoBuilder {

    fun build(context: Context, paymentDiscountType: PaymentMethodPromoType): String {
        return when (paymentDiscountType) {
            PaymentMethodPromoType.OnCash -> context.getString(R.string.payment_method_on_cash_label)
            is PaymentMethodPromoType.CreditCard -> context.getString(
                R.string.payment_method_credit_card_label,
                paymentDiscountType.installmentNumber
            )
            PaymentMethodPromoType.BillingSlip -> context.getString(R.string.payment_method_billing_slip_label)
            PaymentMethodPromoType.Pix -> context.getString(R.string.payment_method_pix_label)
            // Unknown reads no resource and returns an empty string, so callers get blank text
            // when no promo applies.
            PaymentMethodPromoType.Unknown -> ""
        }
    }
}
