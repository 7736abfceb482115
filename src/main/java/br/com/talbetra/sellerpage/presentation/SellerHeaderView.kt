/*
 * Callback contract for the seller header: receives view states and sends click and impression
 * analytics.
 */
package br.com.talbetra.sellerpage.presentation

import br.com.talbetra.sellerpage.presentation.model.SellerHeaderAnalytics
import br.com.talbetra.sellerpage.presentation.model.SellerHeaderViewState

interface SellerHeaderView {
    fun data(state: SellerHeaderViewState)
    fun sendClickAnalytics(dataAnalytics: SellerHeaderAnalytics)
    fun sendImpressionAnalytics(dataAnalytics: SellerHeaderAnalytics)
}
