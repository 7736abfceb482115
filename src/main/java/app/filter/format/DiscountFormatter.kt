/*
 * Contract for turning a discount range string into display text.
 */
package app.filter.format

interface DiscountFormatter {
    fun execute(discountRange : String) : String
}
