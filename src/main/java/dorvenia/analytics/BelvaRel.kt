/*
 * Declares the single operation for reporting an item added to a cart.
 */
package dorvenia.analytics

interface BelvaRel {
    fun sendAddToCartEvent(sku: String)
}
