/*
 * Describes one up-sell product with its nested child options and its parent label-value pair;
 * every field has a default.
 */
package br.com.talbetra.upsell.model

data class UpSellProduct(
    val skuParent: String = "",
    val productTypeId: String = "",
    val departmentId: String = "",
    val available: Boolean = false,
    val imagePath: String = "",
    val name: String = "",
    val childAttributes: ChildAttributes = ChildAttributes(),
    val parentAttributes: ParentAttributes = ParentAttributes()
)
