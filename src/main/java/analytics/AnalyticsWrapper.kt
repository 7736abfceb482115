package analytics

import br.com.talbetra.analytics.BaseAnalytics

/**
 * Sends the start-up device checks' events through BaseAnalytics.
 */
class AnalyticsWrapper(private val analytics: BaseAnalytics) {

    /** A rooted device or a blocked emulator was found: Firebase's device_blocked event. */
    fun trackBlockedDevice() {
        analytics.sendAnalytics { fa { logBlockDevice() } }
    }
}
