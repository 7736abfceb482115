/*
 * Has the same fields as UserErrorResponse, a message and Error list, as its own type.
 */
package com.example.feature_webview.model

import androidx.annotation.Keep

@Keep
data class WebViewMessageError(
    val message: String,
    val errors: List<Error>
)
