/*
 * Prices as whole cent counts, so 1999 means 19.99; either may be null.
 */
package br.com.talbetra.model.request.belvarel

data class PriceInfo(
    val originalPriceInCents: Int? = null,
    val priceInCents: Int? = null
)
