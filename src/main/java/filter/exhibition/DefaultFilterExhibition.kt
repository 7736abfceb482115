/*
 * A plain-text facet label whose text is the description as given.
 */
package filter.exhibition

data class DefaultFilterExhibition(
    val description: String
) : FilterExhibition(description)
