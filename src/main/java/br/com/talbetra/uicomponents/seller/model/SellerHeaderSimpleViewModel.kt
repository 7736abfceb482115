/*
 * Holds the values SellerHeaderSimple.bind copies into its header views.
 */
package br.com.talbetra.uicomponents.seller.model

data class SellerHeaderSimpleViewModel(
    val icon: String,
    val name: String,
    val ratting: Float,
    val numberReview: Int,
    val qualifiedStamp: Boolean
)
