/*
 * One seller page location, given as platform, banner id and type strings.
 */
package br.com.talbetra.remoteconfig.model

import androidx.annotation.Keep

@Keep
data class SellerPageLocation(
    val platform: String,
    val bannerId: String,
    val type: String
)
