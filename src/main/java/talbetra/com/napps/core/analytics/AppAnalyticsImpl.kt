package talbetra.com.napps.core.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * AppAnalytics over Firebase Analytics: each event id (see AnalyticEvents) is logged without
 * parameters.
 */
class AppAnalyticsImpl(private val context: Context) : AppAnalytics {

    override fun logEvent(eventId: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventId, null)
    }
}
