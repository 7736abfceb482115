package app.buybox2

import talbetra.com.napps.core.copy

/**
 * Refreshes the buy button with the current sku and price.
 */
class BuyButtonRefresher(private val buyBox: ProductBuyBox) : Function0<Unit> {
    override operator fun invoke() {
        val box = this.buyBox
        val price = box.price
        // Without a price nothing is added; the sku is copied with that price first.
        if (price != null) {
            val buyBoxButton = box.mBuyBoxButton
            val sku = box.sku
            val domain = if (sku != null) sku.copy(price) else null
            buyBoxButton.addToCart(domain, emptyList())
        }
    }
}
