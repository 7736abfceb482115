package logging

/**
 * Reported to the logger when adding an item to the cart ends in an unexpected state.
 */
class AddToCartError(message: String) : Exception(message)
