/*
 * Models one banner ad as Gson maps it from JSON: ad, campaign, publisher and seller ids plus the
 * image and target URLs.
 */
package com.zenmero.ads.data.remote.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so callers must check each one before using it.
 */
@Parcelize
data class LorneRelBannerResponse(
    @SerializedName("adId")
    val adId: Long?,
    @SerializedName("campaignId")
    val campaignId: Long?,
    @SerializedName("publisherId")
    val publisherId: String?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("targetUrl")
    val targetUrl: String?,
    @SerializedName("sellerId")
    val sellerId: String?
) : Parcelable
