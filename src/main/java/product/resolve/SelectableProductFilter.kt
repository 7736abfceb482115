/*
 * A product is selectable only when parent code, parent type and product SKU are non-empty.
 */
package product.resolve

import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain

class SelectableProductFilter : ProductFilter {
    /**
     * The type check matches a substring, so "EXCLUSIVE_X" also yields false.
     */
    override fun isSelectable(selectedParent: ParentDomain, product: ProductDomain) =
        selectedParent.code.isNotEmpty()
                && selectedParent.parentType.isNotEmpty()
                && product.sku.isNotEmpty()
                && !selectedParent.parentType.contains("EXCLUSIVE")
}
