/*
 * Pairs an event name with a list of payload maps.
 */
package com.example.feature_webview.services.model

import androidx.annotation.Keep

@Keep
data class SalesForceData(val eventName: String, val events: List<Map<String, Any>>)
