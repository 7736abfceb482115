/*
 * Holds the option chosen for the attribute at a given position.
 */
package br.com.talbetra.wishlist.ui.model

import br.com.talbetra.uicomponents.attributeselector.AttributeOption

data class WishProductAttributeSelected(val position: Int, val optionSelected: AttributeOption)
