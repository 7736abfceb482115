/*
 * Serializable holder whose clustersIds list of strings is mutable, nullable and null by default.
 */
package com.example.feature_webview.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class ClustersIdsResponse(var clustersIds: List<String>? = null) : Serializable
