/*
 * Selection state for one product, either a chosen attribute or deselected, consumed by
 * ProductSelectionHandler.
 */
package talbetra.com.napps.pdp.dordetro.presentation.view

import talbetra.com.napps.pdp.dordetro.presentation.view.model.AttributesViewModel

sealed class ProductSelection {
    data class Selected(val attributeSelected: AttributesViewModel) : ProductSelection()
    object DeselectedState : ProductSelection()
}
