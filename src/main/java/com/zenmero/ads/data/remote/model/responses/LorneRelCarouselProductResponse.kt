/*
 * Models one product ad for a carousel as Gson maps it from JSON: ad and campaign ids, product
 * details, prices, reviews, discounts, installments and stamps. Parcelize lets it be passed in a
 * Bundle or Intent.
 */
package com.zenmero.ads.data.remote.model.responses

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenmero.ads.data.remote.model.requests.InstallmentsRequest
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * The class is open, and sku, name, imageUrl and both currency prices are open, so subclasses can
 * override them. Category, subCategory, brand and gender are var, so they can be changed after
 * parsing. Prices come both in currency and in cents, and the cents values default to zero. When a
 * Kotlin caller omits them, freeShipping defaults to false and stamps to an empty list.
 */
@Parcelize
open class LorneRelCarouselProductResponse(
    @SerializedName("adId")
    val adId: Int,
    @SerializedName("campaignId")
    val campaignId: Int,
    @SerializedName("publisherId")
    val publisherId: String,
    @SerializedName("sellerId")
    val sellerId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("sku")
    open val sku: String,
    @SerializedName("name")
    open val name: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("imageUrl")
    open val imageUrl: String,
    @SerializedName("listPriceInCurrency")
    open val listPriceInCurrency: BigDecimal,
    @SerializedName("salePriceInCurrency")
    open val salePriceInCurrency: BigDecimal,
    @SerializedName("listPriceInCents")
    val listPriceInCents: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("salePriceInCents")
    val salePriceInCents: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("category")
    var category: String,
    @SerializedName("subCategory")
    var subCategory: String,
    @SerializedName("brand")
    var brand: String,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("reviewRating")
    val reviewRating: String,
    @SerializedName("reviewCount")
    val reviewCount: String,
    @SerializedName("freeShipping")
    val freeShipping: Boolean = false,
    @SerializedName("discountPrice")
    val discountPrice: Int,
    @SerializedName("discountPercent")
    val discountPercent: Int,
    @SerializedName("installments")
    val installments: InstallmentsRequest?,
    @SerializedName("stamps")
    val stamps: List<StampResponse> = listOf()
) : Parcelable
