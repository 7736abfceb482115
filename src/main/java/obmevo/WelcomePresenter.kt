/*
 * Carries out WelcomeActions for the welcome screen. Each call turns into a preference write, a
 * web view launch or a WelcomeView callback.
 */
package obmevo

import android.app.Activity
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.model.database.Prefs_
import talbetra.com.napps.webview.WebViewActivity_

class WelcomePresenter(
    val prefs: Prefs_,
    val view: WelcomeView
) : WelcomeActions {

    /**
     * Always loads the privacy policy URL from the store configuration, whatever title is passed;
     * storeConfig must be non-null.
     */
    override fun openWebView(activity: Activity, toolbarTitle: String) {
        WebViewActivity_.IntentBuilder(activity)
            .setScreenName("/menu/mais/cadastro/privacidade")
            .setUrl(CustomApplication.getInstance().storeConfig!!.configuration.app.privacyPolicy)
            .setToolbarTitle(toolbarTitle)
            .start()
    }

    override fun onConsentChanged(granted: Boolean) {
        if (granted) view.showConsentGranted() else view.showConsentDenied()
    }

    /**
     * Stores the acceptance flag, then asks the view to move on. Declining stores nothing and only
     * updates the view.
     */
    override fun acceptConsent() {
        prefs.termsAccepted().put(true)
        view.navigateNext()
    }

    override fun declineConsent() {
        view.showConsentDismissed()
    }
}
