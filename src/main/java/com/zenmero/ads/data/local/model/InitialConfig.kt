/*
 * Holds the store id, user agent and gaTracking strings as one configuration value.
 */
package com.zenmero.ads.data.local.model

data class InitialConfig(
    val storeId: String,
    val userAgent: String,
    val gaTracking: String
)
