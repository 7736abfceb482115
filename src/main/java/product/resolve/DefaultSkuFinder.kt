package product.resolve

import talbetra.com.napps.pdp.domain.SkuDomain

class DefaultSkuFinder : SkuFinder {
    override fun findSku(
        skus: List<SkuDomain>,
        rootSku: String,
        selectedSku: String
    ): SkuDomain =
        if (skus.isNotEmpty()) {
            // Selected SKU first, then the root SKU, then the list fallback
            skus.firstOrNull { it.sku == selectedSku }
                ?: skus.firstOrNull { it.sku == rootSku }
                ?: skus.first()
        } else {
            // An empty list yields a default SkuDomain, so callers never get null.
            SkuDomain()
        }
}
