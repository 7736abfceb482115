/*
 * Holds required uuid, access_token and trackId strings, none of them nullable.
 */
package com.example.feature_webview.model

import androidx.annotation.Keep

@Keep
data class UserDataResponse(
    val uuid: String,
    val access_token: String,
    val trackId: String
)
