/*
 * Formats "low-high" price strings as locale-aware prices, returning the raw input on any parse
 * error.
 */
package app.filter.format

import android.content.Context
import localization.LocaleProvider.getLocale
import timber.log.Timber
import br.com.talbetra.core.extensions.toPriceFormat
import com.shoestock.R

class PriceRangeFormatterImpl(private val context: Context) : PriceRangeFormatter {

    override fun execute(priceRange: String): String {
        return try {
            val prices = priceRange.split("-")
            // Ranges starting with 0 show only the upper bound, e.g. "0-100" puts the formatted
            // 100 into the lowest-price string.
            if (priceRange.startsWith("0")) {
                context.getString(R.string.label_popular_filter_lowest_price, prices[1].toLong().toPriceFormat(getLocale()))
            } else {
                prices.joinToString(" - ", transform = { it.toLong().toPriceFormat(getLocale()) })
            }
        } catch (e: Exception) {
            // For example, "0" alone fails here because it has no upper bound.
            Timber.e("Error parsing price range : $e")
            priceRange
        }

    }
}
