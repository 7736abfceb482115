/*
 * Builds the localised discount text for each PromoPlace from string and plural resources. It
 * combines a formatted product price, a payment-type label and a discount label produced by the
 * helper methods.
 */
package br.com.talbetra.feature_payment_promo.presentation

import android.content.Context

import br.com.talbetra.core.extensions.toPercent
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.feature_payment_promo.R
import br.com.talbetra.feature_payment_promo.presentation.model.PaymentPromoDiscount

class PromoTextFormatter(
    private val context: Context
) {
    companion object {

        /**
         * Any type other than PERCENT_TYPE, including an unexpected one, is formatted as a price
         * rather than a percent.
         */
        fun formatByType(type: String, value: Int) = if (type == PERCENT_TYPE) value.toPercent() else value.toPriceFormat()

    }
    /**
     * A CREDIT_CARD promo with 3 installments gets label_credit_card filled with 3, while 0 or
     * fewer gets the label without installments. Every other payment type yields an empty string.
     */
    private fun paymentTypeLabel(discount: PaymentPromoDiscount) = when (discount.paymentType) {
        "CREDIT_CARD" -> {
            if (discount.installmentNumber > 0) {
                context.getString(R.string.label_credit_card, discount.installmentNumber)
            } else {
                context.getString(R.string.label_credit_card_without_installments)
            }
        }
        "BILLING_SLIP" -> context.getString(
            R.string.label_billing_slip
        )
        else -> ""
    }

    /**
     * Discount types other than PERCENT and NOMINAL_PRICE produce an empty string, which is then
     * placed into the resource text.
     */
    fun discountTypeLabel(promo: PaymentPromoDiscount) = when (promo.discountType) {
        "PERCENT" -> promo.discountValue.toPercent()
        "NOMINAL_PRICE" -> promo.discountValue.toPriceFormat()
        else -> ""
    }

    fun format(promoPlace: PaymentPromoDiscountView.PromoPlace, promo: PaymentPromoDiscount) =
        when (promoPlace) {
            PaymentPromoDiscountView.PromoPlace.PDP -> context.getString(
                R.string.label_promo_pdp,
                promo.productValueInCents.toPriceFormat(),
                paymentTypeLabel(promo),
                discountTypeLabel(promo)
            )

            PaymentPromoDiscountView.PromoPlace.INSTALLMENTS -> context.getString(
                R.string.label_promo_installments,
                discountTypeLabel(promo)
            )

            // installmentNumber is used both to choose the plural form and as a format argument.
            PaymentPromoDiscountView.PromoPlace.CHECKOUT_CREDIT_CARD -> context.resources.getQuantityString(
                R.plurals.label_promo_checkout_credit_card,
                promo.installmentNumber,
                promo.productValueInCents.toPriceFormat(),
                promo.installmentNumber,
                discountTypeLabel(promo)
            )

            // The billing slip text shows totalDiscountInCents as a price and ignores discountType
            // and discountValue.
            PaymentPromoDiscountView.PromoPlace.CHECKOUT_BILLING_SLIP -> context.getString(
                R.string.label_promo_checkout_billing_slip,
                promo.productValueInCents.toPriceFormat(),
                promo.totalDiscountInCents.toPriceFormat()
            )
        }
}

private const val PERCENT_TYPE = "PERCENT"
