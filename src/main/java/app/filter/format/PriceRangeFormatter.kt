/*
 * Contract for turning a hyphen-separated price range into display text.
 */
package app.filter.format

interface PriceRangeFormatter {
    fun execute(priceRange: String) : String
}
