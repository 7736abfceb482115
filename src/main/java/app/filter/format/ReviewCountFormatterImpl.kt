/*
 * Labels a review range by the digit value of its first character: 5 gets a fixed label, 1–4 a
 * plural label, and anything else an empty string.
 */
package app.filter.format

import android.content.Context
import timber.log.Timber
import com.shoestock.R

class ReviewCountFormatterImpl(private val context: Context) : ReviewCountFormatter {
    override fun execute(reviewRange: String): String {
        return try {
            val value = Character.getNumericValue(reviewRange[0])
            when (value) {
                5 -> context.getString(R.string.label_reviews_filter_5_stars)
                in 1..4 -> context.resources.getQuantityString(R.plurals.label_reviews_filter, value, value)
                else -> ""
            }
        } catch (exception : Exception) {
            // An empty input fails on the first-character read and also yields an empty string.
            Timber.e("Could not parse $reviewRange")
            ""
        }
    }
}
