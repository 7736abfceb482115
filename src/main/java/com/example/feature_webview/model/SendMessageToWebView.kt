/*
 * Pairs an idService with a data string; both values are required and non-null.
 */
package com.example.feature_webview.model

import androidx.annotation.Keep

@Keep
data class SendMessageToWebView(
    val idService: String,
    val data: String
)
