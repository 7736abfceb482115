/*
 * Defines a Throwable with a fixed "Price is empty" message and one shared instance.
 */
package app.pdp.price

class EmptyPriceException : Throwable("Price is empty") {
    companion object {
        val EMPTY_PRICE = EmptyPriceException()
    }
}
