package talbetra.com.napps.core.analytics

/**
 * Interface for all app analytics
 */
interface AppAnalytics{

    /**
     * Allow to log any event in any app analytics
     */
    fun logEvent(eventId: String)
}
