package talbetra.com.napps.pdp.dordetro.presentation.view

class ProductSelectionHandler(
    private val module: ProductDordeTroModule,
    private val item: ProductItemDordeTroViewModule,
) : (ProductSelection) -> Unit {
    override fun invoke(productSelected: ProductSelection) {
        // Both branches key on item.hashCode(), so deselecting removes the entry that selecting
        // stored for this item.
        when (productSelected) {
            is ProductSelection.DeselectedState -> {
                module.removeAttributes(itemHashCode = item.hashCode())
            }
            is ProductSelection.Selected -> {
                module.putAttributes(
                    itemHashCode = item.hashCode(),
                    attribute = productSelected.attributeSelected,
                )
            }
        }
    }
}
