/*
 * Wraps Play Core's AppUpdateManager and a notification helper to drive flexible in-app updates.
 * checkForUpdate and notifyIfDownloaded each fetch fresh AppUpdateInfo asynchronously and act only
 * in the success listener, so a failed lookup does nothing. completeUpdate clears the update
 * notification before asking the manager to install the update.
 */
package app.update3

import android.app.Activity
import app.update.UpdateNotificationHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

internal class InAppUpdateControllerImpl(
    private val appUpdateManager: AppUpdateManager,
    private val updateNotificationHelper: UpdateNotificationHelper,
) : InAppUpdateController {

    /**
     * The notification is cancelled first so it does not linger once the manager starts
     * installing.
     */
    override fun completeUpdate() {
        updateNotificationHelper.cancelUpdateNotification()
        appUpdateManager.completeUpdate()
    }

    /**
     * The callback fires only when the availability code is 2 and flexible updates are allowed,
     * and it receives true with the offered version code; in every other case it is never called,
     * not even with false.
     */
    override fun checkForUpdate(activity: Activity, isUpdated: (Boolean, Int) -> Unit) {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == 2) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    val availableVersionCode = appUpdateInfo.availableVersionCode()
                    isUpdated.invoke(true, availableVersionCode)
                }
            }
        }
    }

    override fun notifyIfDownloaded() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener { appUpdateInfo ->
            val installStatus = appUpdateInfo.installStatus()
            // Shows the update notification only when the install status is 11; every other status
            // does nothing.
            if (installStatus == 11) {
                updateNotificationHelper.showUpdateNotification()
            }
        }
    }
}
