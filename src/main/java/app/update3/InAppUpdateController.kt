/*
 * Contract for in-app updates: a callback-based availability check, a notification when the update
 * is downloaded, and completion of the update.
 */
package app.update3

import android.app.Activity

interface InAppUpdateController {
    fun checkForUpdate(activity: Activity, isUpdated: (Boolean, Int) -> Unit)
    fun notifyIfDownloaded()
    fun completeUpdate()
}
