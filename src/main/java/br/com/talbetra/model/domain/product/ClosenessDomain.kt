/*
 * Serializable promotion progress record with target and missing amounts, benefit percent, match
 * flag and related lists, all nullable.
 */
package br.com.talbetra.model.domain.product

import java.io.Serializable

/**
 * Only communication has a default; every other argument must be passed, even if null.
 */
data class ClosenessDomain(
    val promotionId: String?,
    val promotionName: String?,
    val targetPriceInCents: Long?,
    val benefitPercent: Int?,
    val missingPriceInCents: Long?,
    val type: String?,
    val matched: Boolean?,
    val communication: CommunicationDomain? = CommunicationDomain(),
    val listUrl: String?,
    val clusters: List<String>?,
    val promotionUnit: String?,
    val promotionType: String?,
    val itemsQuantity: Int?,
    val additionalAttributes: AdditionalAttributesDomain?,
    val sellers: List<String>?
) : Serializable
