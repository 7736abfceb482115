/*
 * Contract choosing one SkuDomain from a list using root and selected SKUs.
 */
package product.resolve

import talbetra.com.napps.pdp.domain.SkuDomain

interface SkuFinder {
    fun findSku(
        skus: List<SkuDomain>,
        rootSku: String,
        selectedSku: String
    ): SkuDomain
}
