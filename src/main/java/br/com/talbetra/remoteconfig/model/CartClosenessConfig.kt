/*
 * Holds one CartClosenessConfigData for each kind of cart promotion or threshold, filled from JSON
 * by Gson through the SerializedName keys. Every property has a default instance, so Kotlin also
 * generates a no-argument constructor, and a key missing from the JSON leaves its entry at that
 * default instead of unset.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming this class and its members, which Gson reaches
 * only by reflection. The explicit key names also let a property name differ from its key, as
 * takexpayy is filled from takeXPayY.
 */
@Keep
data class CartClosenessConfig(
    @SerializedName("freight")
    val freight: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("combo")
    val combo: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("takeXPayY")
    val takexpayy: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("cartItemQuantity")
    val cartItemQuantity: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("coupon")
    val coupon: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("nominal")
    val nominal: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("percent")
    val percent: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("progressiveCartItemQuantityNominal")
    val progressiveCartItemQuantityNominal: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("progressiveCartItemQuantityPercent")
    val progressiveCartItemQuantityPercent: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("progressiveNominal")
    val progressiveNominal: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("progressivePercent")
    val progressivePercent: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("fixedPrice")
    val fixedPrice: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("buyAndTakeMoreFixedPrice")
    val buyAndTakeMoreFixedPrice: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("buyAndTakeMorePercent")
    val buyAndTakeMorePercent: CartClosenessConfigData = CartClosenessConfigData(),
    @SerializedName("buyAndTakeMoreNominal")
    val buyAndTakeMoreNominal: CartClosenessConfigData = CartClosenessConfigData()
)
