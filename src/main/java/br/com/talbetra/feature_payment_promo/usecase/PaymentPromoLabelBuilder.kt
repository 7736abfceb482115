/*
 * Turns a PaymentPromoType into the user-facing label text from the feature's string resources.
 * Only the credit-card label is formatted with an argument, its installment number. Unknown gets
 * an empty string rather than a resource.
 */
package br.com.talbetra.feature_payment_promo.usecase

import android.content.Context
import br.com.talbetra.feature_payment_promo.R
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.BillingSlip
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.CreditCard
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.OnCash
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.Pix
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoType.Unknown

object PaymentPromoLabelBuilder {
    /**
     * The when is used as an expression without an else branch, so it must cover every
     * PaymentPromoType; adding a new type will not compile until it gets a branch here. For
     * example, CreditCard(3) passes 3 into label_price_promo_credit_card.
     */
    fun build(context: Context, paymentPromoType: PaymentPromoType): String =
        when (paymentPromoType) {
            OnCash -> context.getString(R.string.label_price_promo_on_cash)
            is CreditCard -> context.getString(
                R.string.label_price_promo_credit_card,
                paymentPromoType.installmentNumber
            )
            BillingSlip -> context.getString(R.string.label_price_promo_billing_slip)
            Pix -> context.getString(R.string.label_price_promo_pix)
            Unknown -> ""
        }
}
