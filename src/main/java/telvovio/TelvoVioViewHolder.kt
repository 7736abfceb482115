/*
 * Holds one product row's binding and writes its price text. The price is formatted for the
 * current locale. When the price carries both a payment method and a discount badge, a payment
 * promo label is appended after a space.
 */
package telvovio

import localization.LocaleProvider.getLocale
import androidx.recyclerview.widget.RecyclerView
import app.binding.TelvoVioProductBinding
import br.com.talbetra.core.extensions.toPriceFormat
import br.com.talbetra.feature_payment_promo.usecase.GetPaymentPromoTypeUseCase
import br.com.talbetra.feature_payment_promo.usecase.PaymentPromoLabelBuilder
import br.com.talbetra.feature_payment_promo.usecase.model.PaymentPromoInfo
import talbetra.com.napps.model.pdp.Price
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TelvoVioViewHolder(
    val binding: TelvoVioProductBinding,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Resolved from Koin lazily on first use, so binding a price without a badge never triggers
     * the lookup.
     */
    private val paymentPromoUseCase: GetPaymentPromoTypeUseCase by inject()

    fun bindPrice(price: Price, priceToDisplay: Int) {
        val priceFormatted = StringBuilder().apply {
            append(
                priceToDisplay.toPriceFormat(getLocale())
            )
            // Without a payment method nothing is appended. With a method but no badge, the empty
            // string is appended, which leaves only the formatted price.
            price.paymentMethod?.let { paymentType ->
                val installments = price.installment.numberOfInstallments
                val discountBadge = price.discountBadge
                append(
                    if (discountBadge != null) {
                        val promoType = paymentPromoUseCase.execute(
                            PaymentPromoInfo(paymentType, installments, discountBadge.cents)
                        )
                        val promoText = PaymentPromoLabelBuilder.build(binding.root.context, promoType)
                        " $promoText"
                    } else ""
                )
            }
        }

        binding.price.text = priceFormatted.toString()
    }
}
