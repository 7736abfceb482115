/*
 * Banner screen states: a single loading marker, loaded data holding the banner, or an error
 * message.
 */
package br.com.talbetra.banner.presentations.model

sealed class SellerPageBannerStateView {
    object LOADING : SellerPageBannerStateView()
    data class Data(val item: SellerPageBannerViewModel) : SellerPageBannerStateView()
    data class Error(val messageError: String) : SellerPageBannerStateView()
}
