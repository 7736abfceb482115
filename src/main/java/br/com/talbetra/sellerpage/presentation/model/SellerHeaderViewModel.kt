/*
 * Display data for a seller header; the four badge flags default to false, so callers pass only
 * those that apply.
 */
package br.com.talbetra.sellerpage.presentation.model

data class SellerHeaderViewModel(
    val title: String,
    val icon: String,
    val ratting: Float,
    val numberReviews: Int,
    val isTimeDelivery: Boolean = false,
    val isProductQuality: Boolean = false,
    val isSellerRecommended: Boolean = false,
    val qualifiedStamp: Boolean = false
)
