package talbetra.com.napps.myvouchers

import br.com.talbetra.core.extensions.formatDate
import br.com.talbetra.core.extensions.toPriceFormat
import localization.LocaleProvider

private const val SHOWN_DATE_PATTERN = "dd/MM/yyyy"

/**
 * Cents as a price in the app's locale, e.g. 1990 -> "R$ 19,90".
 */
fun Int.toCurrency(): String = toPriceFormat(LocaleProvider.getLocale())

/**
 * An API date ("yyyy-MM-dd...") as dd/MM/yyyy; empty when unreadable.
 */
fun String.toFormattedDate(): String =
    take(VoucherFilter.DATE_PATTERN.length).formatDate(VoucherFilter.DATE_PATTERN, SHOWN_DATE_PATTERN)

object VoucherDateFormatter {
    @JvmStatic
    fun formatDate(date: String): String = date.toFormattedDate()
}
