/*
 * Holds one banner ad's identifiers and image and target URLs; every field may be null, and
 * equality compares all fields.
 */
package com.zenmero.ads.domain.model.external

data class LorneRelBannerModel(
    val adRequestId: String?,
    val adResponseId: String?,
    val adId: Long?,
    val campaignId: Long?,
    val publisherId: String?,
    val imageUrl: String?,
    val targetUrl: String?,
    val sellerId: String?
)
