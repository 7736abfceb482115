/*
 * Pairs a selector label with the options offered under it.
 */
package br.com.talbetra.uicomponents.attributeselector

data class ChildAttributes(
        val label: String = "",
        val options: List<AttributeOption> = emptyList()
)
