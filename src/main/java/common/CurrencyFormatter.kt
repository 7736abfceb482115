package common

import br.com.talbetra.core.extensions.toPriceFormat
import localization.LocaleProvider

/**
 * Formats an amount in cents as a price in the store locale's currency, e.g. 1999 as "R$ 19,99".
 */
object CurrencyFormatter {

    @JvmStatic
    fun format(valueInCents: Int): String = valueInCents.toPriceFormat(LocaleProvider.getLocale())

    /**
     * The formatted sum of the products' line totals.
     */
    @JvmStatic
    fun totalPrice(products: List<talbetra.com.napps.model.myorders.OrderProduct>): String =
        format(products.sumOf { it.totalPriceInCents })
}
