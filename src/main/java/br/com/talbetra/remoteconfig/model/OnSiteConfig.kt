/*
 * Holds the settings for a timed message, all nullable and null by default, with times in
 * milliseconds.
 */
package br.com.talbetra.remoteconfig.model

data class OnSiteConfig(
    val type: String? = null,
    val maxSessions: Int? = null,
    val timeToTriggerAnimationInMillis: Long? = null,
    val message: String? = null,
    val durationInMillis: Long? = null
)
