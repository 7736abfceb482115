/*
 * Holds the stored on-site config: session counts, message, animation timing and an animated flag.
 */
package app.onsite

data class OnSiteConfigEntity(
    val id: Int,
    var maxSessions: Int?,
    var remainingSessions: Int?,
    var message: String,
    var timeToTriggerAnimationInMillis: Long,
    var durationInMillis: Long,
    var alreadyAnimated: Boolean
)
