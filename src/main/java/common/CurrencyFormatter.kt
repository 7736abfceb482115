package common

import br.com.talbetra.core.extensions.toPriceFormat

/**
 * Formats an amount in cents as a price in the device locale's currency, e.g. 1999 as "R$ 19,99".
 */
object CurrencyFormatter {

    @JvmStatic
    fun format(valueInCents: Int): String = valueInCents.toPriceFormat()
}
