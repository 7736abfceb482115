/*
 * Holds the values that identify a banner request. Builder fills the optional fields in chained
 * calls before it creates an immutable Banner, and any field left unset stays empty.
 */
package br.com.talbetra.banner.presentation.presenter

data class Banner(
    val platform: String,
    val type: String,
    val clusterIds: List<String> = emptyList(),
    val campaign: String = "",
    val bannerId: String = "",
    val sellerId: String = "",
    val title: String = ""
) {

    /**
     * Platform and type are fixed when the Builder is created. Each setter returns this same
     * Builder, so calls can be chained before builder().
     */
    class Builder(private val platform: String, private val type: String) {

        private var clusterIds: List<String> = emptyList()

        private var campaign: String = ""

        private var bannerId: String = ""

        private var sellerId: String = ""

        private var title: String = ""

        /**
         * Reads the current field values, so a later setter call on this Builder does not change a
         * Banner that was already built.
         */
        fun builder(): Banner = Banner(platform, type, clusterIds, campaign, bannerId, sellerId, title)

        fun setBannerId(bannerId: String) = this.apply {
            this.bannerId = bannerId
        }

        fun setCampaign(campaign: String) = this.apply {
            this.campaign = campaign
        }

        fun setClusterId(clusterIds: List<String>) = this.apply {
            this.clusterIds = clusterIds
        }

        fun setSellerId(sellerId: String) = this.apply {
            this.sellerId = sellerId
        }

        fun setTitle(title: String) = this.apply {
            this.title = title
        }
    }
}
