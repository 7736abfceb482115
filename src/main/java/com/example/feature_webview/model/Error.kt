/*
 * Immutable error entry pairing a type and message with an integer code.
 */
package com.example.feature_webview.model

import androidx.annotation.Keep

@Keep
data class Error(
    val type: String,
    val message: String,
    val code: Int
)
