/*
 * Returns the first parent whose SKU list contains the root SKU, else a default ParentDomain().
 */
package product.resolve

import talbetra.com.napps.pdp.domain.ParentDomain

class ParentSkuFinder : ParentFinder {
    override fun execute(parents: List<ParentDomain>, rootSku: String): ParentDomain =
        parents.firstOrNull { it.skus.any { it.sku == rootSku } } ?: ParentDomain()
}
