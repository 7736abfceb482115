/*
 * Flat seller page model that transformTo builds from a SellerPageFullResponse, and that getHeader
 * and getInfo split into UI models; every field has an empty default.
 */
package br.com.talbetra.sellerpage.domain.model

import androidx.annotation.Keep

@Keep
data class SellerPage(
        val icon: String = "",
        val name: String = "",
        val numberReviews: Int = 0,
        val starts: Float = 0F,
        val average: Float = 0F,
        val dateInit: String = "",
        val description: String = "",
        val numberDocument: String = "",
        val companyName: String = "",
        val isQualityProduct: Boolean = false,
        val isRecommendedBuy: Boolean = false,
        val histograms: List<Histogram> = emptyList(),
        val isContainReviews: Boolean = false
)
