/*
 * Holds the values SellerHeaderView.bind shows: logo, name, rating, reviews and start date.
 */
package br.com.talbetra.uicomponents.sellerheader

data class SellerHeader(
    val icon: String,
    val name: String,
    val average: Float,
    val numberReviews: Int,
    val dateInit: String,
    val isContainReviews: Boolean
)
