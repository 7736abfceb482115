/*
 * Bundles a tracking, its authorization posting, and the refund-option and return-time strings
 * into one immutable value for display.
 */
package br.com.talbetra.exchanges.view.model

import br.com.talbetra.exchanges.domain.model.AuthorizationPosting
import br.com.talbetra.exchanges.domain.model.Tracking

data class ExchangeTrackingViewModel(
    val tracking: Tracking,
    val refundOption: String,
    val authorizationPosting: AuthorizationPosting,
    val returnTimeAnalysis: String
)
