/*
 * Pairs an integer title with a list of UpSellProduct entries.
 */
package br.com.talbetra.upsell.model

data class UpSellProducts(
    val title: Int = 0,
    val products: List<UpSellProduct> = emptyList()
)
