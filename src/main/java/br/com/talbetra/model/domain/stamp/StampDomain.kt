/*
 * Carries one stamp's data, with every field nullable so response values copy across unchanged.
 */
package br.com.talbetra.model.domain.stamp

import java.io.Serializable

/**
 * Serialization holds only because StampStyleDomain and StampPropertyDomain are Serializable too.
 */
data class StampDomain(
    val active: Boolean?,
    val code: String?,
    val sellers: List<String>?,
    val skus: List<String>?,
    val name: String?,
    val visible: Boolean?,
    val style: StampStyleDomain?,
    val priority: Int?,
    val description: String?,
    val imageUrl: String?,
    val type: String?,
    val interactive: Boolean?
) : Serializable
