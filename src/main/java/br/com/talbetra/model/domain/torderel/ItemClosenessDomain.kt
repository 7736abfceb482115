/*
 * Serializable closeness data in which every field is non-null and has a default: benefit price in
 * cents, benefit percent, promotion type and unit, and URLs.
 */
package br.com.talbetra.model.domain.torderel

import java.io.Serializable

data class ItemClosenessDomain(
    val benefitPriceInCents: Int = 0,
    val benefitPercent: Int = 0,
    val promotionType: String = "",
    val promotionUnit: String = "",
    val additionalAttributes: AdditionalAttributesItemClosenessDomain = AdditionalAttributesItemClosenessDomain(),
    val listUrl: String = ""
) : Serializable
