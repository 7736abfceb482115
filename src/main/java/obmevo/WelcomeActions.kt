/*
 * Declares the welcome screen's actions: opening a web view, and reacting to, accepting or
 * declining consent.
 */
package obmevo

import android.app.Activity

interface WelcomeActions {
    fun openWebView(activity: Activity, toolbarTitle: String)
    fun onConsentChanged(granted: Boolean)
    fun acceptConsent()
    fun declineConsent()
}
