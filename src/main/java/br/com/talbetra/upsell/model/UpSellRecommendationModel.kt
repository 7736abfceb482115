/*
 * Carries product strings, a device ID and a per-item quantity, none of which has a default.
 */
package br.com.talbetra.upsell.model

data class UpSellRecommendationModel(val products: List<String>,
	val deviceId: String,
	val quantityByItem: Int)
