/*
 * Contract deciding whether a product can be selected under a given parent.
 */
package product.resolve

import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain

interface ProductFilter {
    fun isSelectable(selectedParent: ParentDomain, product: ProductDomain): Boolean
}
