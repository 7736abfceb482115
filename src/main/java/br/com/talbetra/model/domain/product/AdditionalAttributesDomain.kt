/*
 * Serializable holder of gift SKU strings, defaulting to an empty list.
 */
package br.com.talbetra.model.domain.product

import java.io.Serializable

data class AdditionalAttributesDomain(
    val giftSkus: List<String> = listOf()
) : Serializable
