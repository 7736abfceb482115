/*
 * Groups a required store id with an optional user agent and tracking value, both null unless
 * given.
 */
package com.zenmero.ads

data class LorneRelConfig(
    val storeId: String,
    val userAgent: String? = null,
    val gaTracking: String? = null,
)
