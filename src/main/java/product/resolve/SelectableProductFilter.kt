package product.resolve

import kotlin.text.t_2
import talbetra.com.napps.pdp.domain.ParentDomain
import talbetra.com.napps.pdp.domain.ProductDomain

class SelectableProductFilter : ProductFilter {
    override fun isSelectable(selectedParent: ParentDomain, product: ProductDomain) =
        selectedParent.code.isNotEmpty()
                && selectedParent.parentType.isNotEmpty()
                && product.sku.isNotEmpty()
                && !t_2.x(selectedParent.parentType, "EXCLUSIVE", false, 2)
}
