/*
 * Seller header state: loading, loaded with a SellerHeaderViewModel, or failed with a message.
 */
package br.com.talbetra.sellerpage.presentation.model

sealed class SellerHeaderViewState {
    object LOADING : SellerHeaderViewState()
    data class Data(val data: SellerHeaderViewModel) : SellerHeaderViewState()
    data class Error(val message: String) : SellerHeaderViewState()
}
