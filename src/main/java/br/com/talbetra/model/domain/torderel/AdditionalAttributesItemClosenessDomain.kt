/*
 * Serializable extra closeness attributes, defaulting to zero quantity and an empty URL.
 */
package br.com.talbetra.model.domain.torderel

import java.io.Serializable

data class AdditionalAttributesItemClosenessDomain(
    val allowedQuantity: Int = 0,
    val triggerListUrl: String = ""
) : Serializable
