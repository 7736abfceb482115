/*
 * Holds an event name with a payload map of arbitrary values.
 */
package com.example.feature_webview.services.model

import androidx.annotation.Keep

/**
 * Keeps the class and its fields from being removed or renamed by code shrinking.
 */
@Keep
data class AppsFlyerModel(val eventName: String, val dataEvents: Map<String, Any>)
