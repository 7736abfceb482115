/*
 * Applies a ProductSelection to the module's stored attributes, keyed by the item's hash code:
 * deselecting removes the entry and selecting stores the chosen attribute.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view

import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule.Companion.putAttributes
import talbetra.com.napps.pdp.dordetro.presentation.view.ProductDordeTroModule.Companion.removeAttributes

class ProductSelectionHandler(
    private val module: ProductDordeTroModule,
    private val item: ProductItemDordeTroViewModule,
) : (ProductSelection) -> Unit {
    override fun invoke(productSelected: ProductSelection) {
        when (productSelected) {
            is ProductSelection.DeselectedState -> {
                // The key is item.hashCode(), so removal only matches what putAttributes stored if
                // the item hashes the same both times.
                module.removeAttributes(productAdapter = item.hashCode())
            }
            is ProductSelection.Selected -> {
                module.putAttributes(
                    productAdapter = item.hashCode(),
                    attributesSelected = productSelected.attributeSelected,
                )
            }
        }
    }
}
