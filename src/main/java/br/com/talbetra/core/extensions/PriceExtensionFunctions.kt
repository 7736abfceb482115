/*
 * Turns integer cent amounts into decimal prices and currency text, and reformats existing price
 * strings. Formatting strips the currency symbol from NumberFormat output and puts it back in
 * front with one space.
 */
package br.com.talbetra.core.extensions

import br.com.talbetra.core.constants.EMPTY_TEXT
import java.text.NumberFormat
import java.util.Locale

/**
 * This is a Double, so the division keeps the cents.
 */
const val ONE_HUNDRED = 100.0

fun Int?.toPrice(): Double = this?.div(ONE_HUNDRED) ?: 0.0

fun Int.toPrice(): Double = this / ONE_HUNDRED
fun Long.toPrice(): Double = this / ONE_HUNDRED

/**
 * Zero or negative values give empty text.
 */
fun Int.toDiscountFormat(): String = if (this > 0) "-$this%" else EMPTY_TEXT

fun Int.toPercent(): String = "$this%"

fun Long.toPriceWithoutCents(): Long = this / 100

/**
 * With Locale.US, 12345 becomes 123.45, then "$123.45", then "123.45" without the symbol, and
 * finally "$ 123.45".
 */
fun Int.toPriceFormat(localeDefault: Locale = Locale.getDefault()): String {
    val symbol = NumberFormat.getCurrencyInstance(localeDefault).currency?.getSymbol(localeDefault)?.trim().orEmpty()
    val price = this.toPrice()
    val formattedPrice = NumberFormat.getCurrencyInstance(localeDefault)
        .format(price)
        .replace(symbol, EMPTY_TEXT)
        .trim()
    return "$symbol $formattedPrice"
}

/**
 * Integer division drops the cents and there is no grouping, so 12399 in Locale.US gives "$ 123".
 */
fun Long.toPriceFormat(localeDefault: Locale = Locale.getDefault()): String {
    return "${NumberFormat.getCurrencyInstance(localeDefault).currency?.getSymbol(localeDefault)?.trim().orEmpty()} " + this.toPriceWithoutCents()
}

fun String.toFormattedPrice(localeDefault: Locale = Locale.getDefault()): String {
    // Strips "R", "$", commas, dots and spaces, so "R$ 1.234,56" becomes "123456" and is read as
    // cents. Text that cannot be parsed returns unchanged.
    val priceStripped = replace("[R$,. ]".toRegex(), EMPTY_TEXT)
    return try {
        priceStripped.toInt().toPriceFormat(localeDefault)
    } catch (ex: Exception) {
        this
    }
}
