package filter.exhibition

/**
 * Represents a facet option label
 */
sealed class FilterExhibition(val text: String)
