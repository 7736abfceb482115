/*
 * A review facet label whose suffix is its text, paired with an icon.
 */
package filter.exhibition

data class ReviewFilterExhibition(
        val suffix: String,
        val icon: Int) : FilterExhibition(suffix)
