/*
 * Banner promotion event data; every field defaults to empty except the read-only device, which
 * defaults to "app".
 */
package br.com.talbetra.analytics.firebase.model

import androidx.annotation.Keep

@Keep
data class DispatchBanner(
    var promotionId: String = "",
    var promotionName: String = "",
    var creativeName: String = "",
    var creativeSlot: String = "",
    var eventAction: String = "",
    var eventCategory: String = "",
    var eventLabel: String = "",
    var timestamp: String = "",
    var pageType: String = "",
    val device: String = "app"
)
