/*
 * Logs the tracking link through the view's lazily built analytics before it opens the link with
 * an ACTION_VIEW intent from the view's context.
 */
package trackingaction

import android.content.Intent
import android.net.Uri
import android.view.View
import tracking.TrackingStagesView

/**
 * Opens the carrier's tracking page outside the app.
 */
class OpenTrackingUrlListener(private val trackingView: TrackingStagesView, private val trackingUrl: String) : View.OnClickListener {
    override fun onClick(v: View?) {
        trackingView.analytics.value.trackLink(trackingUrl)
        trackingView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(trackingUrl)))
    }
}
