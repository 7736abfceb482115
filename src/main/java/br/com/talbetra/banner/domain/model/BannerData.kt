/*
 * Banner request data with a fluent Builder; only platform is required, and every other field
 * defaults to empty.
 */
package br.com.talbetra.banner.domain.model

import androidx.annotation.Keep

@Keep
data class BannerData(

    val platform: String,
    val clusterIds: List<String> = emptyList(),
    val campaign: String = "",
    val idBanner: String = "",
    val sellerId: String = ""

) {

    /**
     * Mutable builder whose setters return the same builder through apply, so calls chain before
     * build().
     */
    class Builder(
        var platform: String,
        private var clusterIds: List<String> = emptyList(),
        private var campaign: String = "",
        private var idBanner: String = "",
        private var sellerId: String = ""
    ) {

        /**
         * Starts from platform alone, with no cluster ids, like the primary constructor's
         * defaults.
         */
        constructor(platform: String) : this(platform, emptyList())

        /**
         * Replaces the whole cluster id list rather than appending to it.
         */
        fun clusterId(clusterId: List<String>) = apply { this.clusterIds = clusterId }
        fun campaign(campaign: String) = apply { this.campaign = campaign }
        fun idBanner(idBanner: String) = apply { this.idBanner = idBanner }
        fun sellerId(sellerId: String) = apply { this.sellerId = sellerId }
        fun build() = BannerData(
            platform = platform,
            clusterIds = clusterIds,
            campaign = campaign,
            idBanner = idBanner,
            sellerId = sellerId
        )
    }

}
