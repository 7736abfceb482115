/*
 * Describes one ad linked to a fill-rate event by fillRateEventId, the only mutable field, with
 * its product details.
 */
package com.zenmero.ads.data.local.model

data class FillRateAdsEntity(
    var fillRateEventId: Long,
    val adId: Int,
    val campaignId: Int,
    val sellerId: String,
    val sku: String,
    val brand: String,
    val category: String,
    val subCategory: String,
    val gender: String?,
    val productName: String,
)
