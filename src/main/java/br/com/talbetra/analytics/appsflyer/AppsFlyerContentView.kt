/*
 * Holds one AppsFlyer content-view event. Every field has a default, so callers may set any
 * subset.
 */
package br.com.talbetra.analytics.appsflyer

import androidx.annotation.Keep

@Keep
data class AppsFlyerContentView(
    val event:String = "",
    val price: Double = 0.0,
    val currency: String = "",
    val contentId: String = "",
    val contentLis: String = "",
    val contentType: String=""
)
