/*
 * Groups a list of options under one label for a product's child attribute.
 */
package br.com.talbetra.upsell.model

data class ChildAttributes(
    val label: String = "",
    val options: List<AttributeOption> = emptyList()
)
