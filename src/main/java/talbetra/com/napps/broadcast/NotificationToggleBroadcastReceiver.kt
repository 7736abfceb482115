package talbetra.com.napps.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import talbetra.com.napps.core.BottomNavigationActivity

/**
 * Registered by BottomNavigationActivity for APP_UPDATE_NOTIFICATION_CENTER_TOGGLE: the
 * notification center changed, so the "more" tab badge is drawn again.
 */
class NotificationToggleBroadcastReceiver : BroadcastReceiver() {

    var activity: BottomNavigationActivity? = null

    override fun onReceive(context: Context, intent: Intent) {
        activity?.updateBadgeMoreMenu()
    }
}
