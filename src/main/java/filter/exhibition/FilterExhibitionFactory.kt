/*
 * Contract for turning a facet code and its raw value into a FilterExhibition label.
 */
package filter.exhibition

interface FilterExhibitionFactory {
    fun create(code: String, rawValue: String): FilterExhibition
}
