/*
 * Describes a banner request and a chainable builder for it; only the platform is required, every
 * other field has a default, and each setter returns the builder so calls chain before build.
 */
package br.com.talbetra.model.request.banner

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its field names stay stable.
 */
@Keep
data class BannerRequest(
    val platform: String,
    val clusterIds: List<String> = emptyList(),
    val campaign: String = "",
    val bannerId: String? = "",
    val sellerId: String? = "",
    val quantity: Int? = null,
    val cityCode: Int? = null,
    val uf: String? = null
) {
    class Builder(
        var platform: String,
        private var clusterIds: List<String> = emptyList(),
        private var campaign: String = "",
        private var bannerId: String = "",
        private var sellerId: String = "",
        private var quantity: Int? = null,
        private var cityCode: Int? = null,
        private var uf: String? = null
    ) {
        constructor(platform: String) : this(platform, emptyList())

        fun clusterId(clusterId: List<String>) = apply { this.clusterIds = clusterId }
        fun campaign(campaign: String) = apply { this.campaign = campaign }
        /**
         * The builder holds banner and seller ids as non-null strings, so a built request has
         * empty text there by default, never null.
         */
        fun bannerId(idBanner: String) = apply { this.bannerId = idBanner }
        fun sellerId(sellerId: String) = apply { this.sellerId = sellerId }
        fun quantity(quantity: Int?) = apply { this.quantity = quantity }
        fun cityCode(cityCode: Int?) = apply { this.cityCode = cityCode }
        fun uf(uf: String?) = apply { this.uf = uf }

        fun build() =
            BannerRequest(platform, clusterIds, campaign, bannerId, sellerId, quantity, cityCode, uf)
    }
}
