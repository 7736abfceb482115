/*
 * Formats an integer price as currency text for the current locale, with the currency symbol
 * placed first and followed by one space.
 */
@file:JvmName("PriceFormatKt")

package app.util

import br.com.talbetra.core.extensions.toPrice
import java.text.NumberFormat

fun formatPrice(price: Int): String {
    val locale = localization.LocaleProvider.getLocale()

    val symbol = NumberFormat.getCurrencyInstance(locale).currency.getSymbol(locale).trim()
    val formattedPrice = NumberFormat.getCurrencyInstance(locale).format(price.toPrice())

    // Removing the symbol and putting it in front gives the same symbol-first layout whether the
    // locale places the symbol before or after the number.
    return "$symbol ${formattedPrice.replace(symbol, "").trim()}"
}
