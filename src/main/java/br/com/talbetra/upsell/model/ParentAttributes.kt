/*
 * A single label and value pair describing a product's parent attribute.
 */
package br.com.talbetra.upsell.model

data class ParentAttributes(
    val label: String = "",
    val value: String = ""
)
