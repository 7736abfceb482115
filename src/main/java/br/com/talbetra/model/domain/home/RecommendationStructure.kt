/*
 * Recommendation section structure whose position has no default, so every caller must pass one.
 */
package br.com.talbetra.model.domain.home

data class RecommendationStructure(
    val type: String = "",
    val position: Int?,
) : DefaultStructure()
