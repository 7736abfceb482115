package common

import talbetra.com.napps.core.BaseAnalytics_
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.database.Prefs_

/**
 * Tracks the order detail's cancel clicks, with the customer's id as label.
 */
class RmaCancelTracker {
    fun trackCancelClick(prefs: Prefs_) {
        BaseAnalytics_.getInstance_(CustomApplication.getInstance())
            .pushEvent("Pedido", "clique_cancelar", prefs.uuid().get())
    }
}
