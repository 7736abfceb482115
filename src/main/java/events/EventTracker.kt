package events

import android.content.Context
import android.os.Bundle
import br.com.talbetra.analytics.JavaWrapperSendAnalytics

/**
 * Sends a named analytics event without parameters.
 */
object EventTracker {

    @JvmStatic
    fun track(context: Context, eventName: String) {
        JavaWrapperSendAnalytics.sendData(eventName, Bundle())
    }
}
