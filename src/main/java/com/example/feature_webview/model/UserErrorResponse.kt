/*
 * Error body made of a summary message plus a list of Error entries.
 */
package com.example.feature_webview.model

import androidx.annotation.Keep

@Keep
data class UserErrorResponse(
    val message: String,
    val errors: List<Error>
)
