/*
 * Turns a selected filter option into display text based on its group code: prices, discount
 * percentages and review stars each go through their own formatter, and any other group shows its
 * raw filterName.
 */
package filter

import app.filter.format.DiscountFormatter
import app.filter.format.PriceRangeFormatter
import app.filter.format.ReviewCountFormatter
import app.filter.model.FilterOption

internal class ExhibitionFilterFormatter(
    private val priceExhibitionUseCase: PriceRangeFormatter,
    private val discountExhibitionUseCase: DiscountFormatter,
    private val reviewsWithoutIconExhibitionUseCase: ReviewCountFormatter,
) : FilterValueFormatter {
    override fun formatValue(filter: FilterOption): String {
        var formattedFilter = filter.filterName
        // Codes must match exactly and case-sensitively, and an unknown code leaves
        // formattedFilter as the raw name.
        when (filter.filterGroupCode) {
            "salePrice" -> formattedFilter = priceExhibitionUseCase.execute(formattedFilter)

            "discountPercent" -> formattedFilter = discountExhibitionUseCase.execute(formattedFilter)

            "reviewStars" -> formattedFilter = reviewsWithoutIconExhibitionUseCase.execute(formattedFilter)
        }
        return formattedFilter
    }
}
