/*
 * Declares the two help-screen actions: opening a titled web view, or opening the help center.
 */
package obmevo

import android.app.Activity

interface HelpActions {
    fun openWebView(activity: Activity, toolbarTitle: String)
    fun openHelpCenter(activity: Activity)
}
