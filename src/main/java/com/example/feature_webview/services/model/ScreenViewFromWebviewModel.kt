/*
 * Wraps a mutable map of event parameters that starts empty.
 */
package com.example.feature_webview.services.model

import androidx.annotation.Keep

@Keep
data class ScreenViewFromWebviewModel(
    val eventParams: MutableMap<String, Any> = mutableMapOf()
)
