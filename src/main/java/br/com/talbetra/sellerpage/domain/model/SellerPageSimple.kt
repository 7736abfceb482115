/*
 * Holds a seller page's display data, with every field defaulted so a bare SellerPageSimple() is
 * valid. The start, ratingAverage and qualifiedStamp getters read from the nested rating on each
 * access instead of storing copies.
 */
package br.com.talbetra.sellerpage.domain.model

import androidx.annotation.Keep
import br.com.talbetra.model.domain.banner.BannerDomain

@Keep
data class SellerPageSimple(
    val name: String = "",
    val logoUrl: String = "",
    val productQuality: Boolean = false,
    val recommendedBuy: Boolean = false,
    val rating: Rating = Rating(),
    val banners: List<BannerDomain> = emptyList()
) {
    val start: Float
        get() {
            return rating.stars
        }

    val ratingAverage: Float
        get() {
            return rating.average
        }

    val qualifiedStamp: Boolean
        get() {
            return rating.qualifiedStamp
        }
}
