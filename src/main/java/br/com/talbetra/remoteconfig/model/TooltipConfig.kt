/*
 * Tooltip settings whose fields are all nullable and default to null.
 */
package br.com.talbetra.remoteconfig.model

data class TooltipConfig(
        val type: String? = null,
        val maxSessions: Int? = null,
        val message: String? = null,
        val durationInMillis: Long? = null
)
