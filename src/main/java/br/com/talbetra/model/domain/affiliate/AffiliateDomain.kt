/*
 * Mutable affiliate tracking record; savedTime defaults to the epoch milliseconds at construction.
 */
package br.com.talbetra.model.domain.affiliate

import br.com.talbetra.model.EMPTY_TEXT

data class AffiliateDomain @JvmOverloads constructor(
    var gclid: String? = EMPTY_TEXT,
    var affiliate: String? = null,
    var codeAffiliate: String? = EMPTY_TEXT,
    var campaign: String? = EMPTY_TEXT,
    var ranSiteID: String? = EMPTY_TEXT,
    var orderId: String? = EMPTY_TEXT,
    var source: String? = EMPTY_TEXT,
    var value: Double? = 0.0,
    var savedTime: Long = System.currentTimeMillis(),
    var utmNsApp: String = EMPTY_TEXT
)
