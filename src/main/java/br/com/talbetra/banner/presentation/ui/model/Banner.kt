/*
 * Describes a banner by platform and type, with campaign, banner id, seller id and title
 * defaulting to empty strings and quantity to null. The nested Builder collects those optional
 * values through chained setters and then creates the immutable Banner in one call.
 */
package br.com.talbetra.banner.presentation.ui.model

data class Banner(
    val platform: String,
    val type: String,
    val campaign: String = "",
    val bannerId: String = "",
    val sellerId: String = "",
    val title: String = "",
    val quantity: Int? = null
) {

    class Builder(private val platform: String, private val type: String) {
        private var campaign: String = ""
        private var bannerId: String = ""
        private var sellerId: String = ""
        private var title: String = ""
        private var quantity: Int? = null

        /**
         * Each setter returns this builder through apply so calls chain, and a repeated call keeps
         * the last value.
         */
        fun setCampaign(campaign: String) = apply { this.campaign = campaign }
        fun setBannerId(bannerId: String) = apply { this.bannerId = bannerId }
        fun setSellerId(sellerId: String) = apply { this.sellerId = sellerId }
        fun setTitle(title: String) = apply { this.title = title }
        fun setQuantity(quantity: Int?) = apply { this.quantity = quantity }

        /**
         * Each call makes a new Banner from the values set so far.
         */
        fun builder() = Banner(
            platform = this.platform,
            type = this.type,
            campaign = this.campaign,
            bannerId = this.bannerId,
            sellerId = this.sellerId,
            title = this.title,
            quantity = this.quantity
        )
    }
}
