/*
 * Request whose Gson keys are pinned by SerializedName to match the property names, so renaming a
 * property keeps its key; serviceName and callbackId default to empty strings.
 */
package com.example.feature_webview.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class WebViewMessageRequest(
    @SerializedName("serviceName")
    val serviceName: String = "",
    @SerializedName("parameters")
    val parameters: HashMap<String, Any>? = HashMap(),
    @SerializedName("callbackId")
    val callbackId: String = ""
)
