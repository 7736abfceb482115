/*
 * Formats a hyphen-separated discount range as percentages after stripping spaces, e.g. "10 - 30"
 * becomes "10% - 30%".
 */
package app.filter.format

class DiscountFormatterImpl : DiscountFormatter {
    override fun execute(discountRange: String): String {
        val sanitizedDiscountRange = discountRange.replace(" ", "")
        return try {
            val ranges = sanitizedDiscountRange.split("-").joinToString(" - ") { "$it%" }
            ranges
        } catch (e: Exception) {
            discountRange
        }
    }
}
