/*
 * Holds tooltip data whose session counts and duration are nullable and may be absent.
 */
package br.com.talbetra.model.domain.tooltip

data class TooltipDomain(
    val type: String,
    val maxSessions: Int?,
    val remainingSessions: Int?,
    val message: String,
    val durationInMillis: Long?
)
