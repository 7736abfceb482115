/*
 * Immutable on-site settings: optional session counts, animation timing, a message and an
 * already-animated flag.
 */
package br.com.talbetra.model.domain.onsite

data class OnSiteConfigDomain(
    val maxSessions: Int?,
    val timeToTriggerAnimationInMillis: Long,
    val message: String,
    val durationInMillis: Long,
    val remainingSessions: Int?,
    val alreadyAnimated: Boolean
)
