/*
 * Declares the callback a presenter uses to push banner states.
 */
package br.com.talbetra.banner.presentations.view

import br.com.talbetra.banner.presentations.model.SellerPageBannerStateView

interface SellerPageBannerView {
    fun setState(stateView: SellerPageBannerStateView)
}
