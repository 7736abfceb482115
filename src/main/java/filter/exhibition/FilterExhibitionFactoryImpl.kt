/*
 * Picks the kind of facet label from the facet code. Color codes get a ColorFilterExhibition whose
 * icon color comes from ColorLookup, and reviewStars gets a ReviewFilterExhibition built from the
 * review label provider. Every other code gets a DefaultFilterExhibition, which is also the
 * fallback for both special cases.
 */
package filter.exhibition

import app.filter.format.DiscountFormatter
import app.filter.format.PriceRangeFormatter
import app.filter.format.ReviewRangeLabelProvider
import com.shoestock.R
import ui.ColorLookup

class FilterExhibitionFactoryImpl(
    private val priceExhibitionUseCase: PriceRangeFormatter,
    private val discountExhibitionUseCase: DiscountFormatter,
    private val reviewsExhibitionUseCase: ReviewRangeLabelProvider,
    private val filterColorParser: ColorLookup
) : FilterExhibitionFactory {

    override fun create(code: String, rawValue: String): FilterExhibition {
        return when (code) {

            "colorName", "colorsFamily" -> {
                // falls back to a plain label when the value
                // can not be parsed to a color
                try {
                    ColorFilterExhibition(
                        colorName = rawValue,
                        icon = R.drawable.ic_filter_color_black_24dp,
                        iconColor = filterColorParser.colorForName(rawValue))
                } catch (e: Exception) {
                    DefaultFilterExhibition(rawValue)
                }
            }

            "reviewStars" -> {
                // A null result from execute falls back to the raw value as plain text. Otherwise
                // the first element of the pair becomes the suffix and the second becomes the
                // icon.
                reviewsExhibitionUseCase.execute(rawValue)?.let {
                    ReviewFilterExhibition(suffix = it.first, icon = it.second)
                } ?: DefaultFilterExhibition(rawValue)
            }

            else -> {
                // Values of at most two characters are padded with one space on each side, so "M"
                // becomes " M "; longer values are used unchanged.
                DefaultFilterExhibition(if (rawValue.length <= 2) " $rawValue " else rawValue)
            }
        }
    }
}
