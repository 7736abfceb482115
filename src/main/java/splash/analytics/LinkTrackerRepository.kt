package splash.analytics

/**
 * Schedules the session-refresh event after the app starts (SplashScreenBelvaRelImpl).
 */
interface LinkTrackerRepository {
    fun scheduleSendRefreshSessionEvent()
}
