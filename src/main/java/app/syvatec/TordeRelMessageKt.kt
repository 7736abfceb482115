/*
 * Turns an item's promotion data into a localized message. It matches the promotion unit against
 * AnalyticsHelper's discount type names to get a numeric type, then picks a singular or plural
 * string by allowed quantity. Types 2 and 3 format the benefit as a price from cents, while type 1
 * passes the raw value.
 */
package app.syvatec

import android.content.Context
import app.util.formatPrice
import br.com.talbetra.analytics.AnalyticsHelper
import br.com.talbetra.model.domain.torderel.ItemClosenessDomain
import com.shoestock.R

/**
 * Builds the promotion text for the normalized discount type. Types other than 1, 2 and 3 yield an
 * empty string.
 */
@Suppress("MagicNumber")
fun Context.formatMessage(itemCloseness: ItemClosenessDomain): String {
    val promotionUnit = itemCloseness.promotionUnit
    // The matched element itself becomes the type, so the first type whose name equals
    // promotionUnit wins; no match gives 0.
    val discountType =
        AnalyticsHelper.getDiscountTypes()
            .firstOrNull { promotionUnit == AnalyticsHelper.getDiscountTypeName(it) }
            ?: 0
    // an unknown promotion unit falls back to type 4
    return when (if (discountType == 0) 4 else discountType) {
        2 -> {
            val quantity = itemCloseness.additionalAttributes.allowedQuantity
            val benefit = formatPrice(itemCloseness.benefitPriceInCents)
            // More than one unit uses the plural string with both quantity and price, e.g.
            // quantity 2 fills two placeholders; 1 or less fills only the price.
            if (quantity > 1) {
                getString(R.string.buy_take_message_fixed_price_plural, quantity, benefit)
            } else {
                getString(R.string.buy_take_message_fixed_price, benefit)
            }
        }
        1 -> {
            val quantity = itemCloseness.additionalAttributes.allowedQuantity
            // The raw value is used as the percentage here, without formatPrice.
            val benefit = itemCloseness.benefitPriceInCents
            when {
                quantity > 1 -> getString(R.string.buy_take_message_percent_plural, quantity, benefit)
                else -> getString(R.string.buy_take_message_percent, benefit)
            }
        }
        3 -> {
            val quantity = itemCloseness.additionalAttributes.allowedQuantity
            val benefit = formatPrice(itemCloseness.benefitPriceInCents)
            if (quantity > 1) {
                getString(R.string.buy_take_message_nominal_price_plural, quantity, benefit)
            } else {
                getString(R.string.buy_take_message_nominal_price, benefit)
            }
        }
        else -> ""
    }
}
