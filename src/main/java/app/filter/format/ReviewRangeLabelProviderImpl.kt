/*
 * Maps a review range's first character to a suffix string and a star drawable resource id. It
 * returns null for empty input or for a first character outside 1–5.
 */
package app.filter.format

import android.content.Context
import com.shoestock.R

class ReviewRangeLabelProviderImpl(private val context: Context) : ReviewRangeLabelProvider {
    override fun execute(reviewRange: String): Pair<String, Int>?
        = if (reviewRange.isEmpty()) null else {
            when (reviewRange[0].toString()) {
                "1" -> context.getString(R.string.suffix_reviews_popular_filter) to R.drawable.vector_1_star_review
                "2" -> context.getString(R.string.suffix_reviews_popular_filter) to R.drawable.vector_2_star_review
                "3" -> context.getString(R.string.suffix_reviews_popular_filter) to R.drawable.vector_3_star_review
                "4" -> context.getString(R.string.suffix_reviews_popular_filter) to R.drawable.vector_4_star_review
                "5" -> "" to R.drawable.vector_5_star_review
                else -> null
            }
        }
}
