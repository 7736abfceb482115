/*
 * Implements HelpActions by starting screens from the given activity. openWebView launches the web
 * view activity with a fixed screen name, the caller's title and the privacy policy URL from the
 * store configuration. openHelpCenter sends an ACTION_VIEW intent for a fixed help-center address.
 */
package obmevo

import android.app.Activity
import android.content.Intent
import android.net.Uri
import talbetra.com.napps.core.CustomApplication
import talbetra.com.napps.webview.WebViewActivity_

class HelpNavigator : HelpActions {
    
    override fun openWebView(activity: Activity, toolbarTitle: String) {
        WebViewActivity_.IntentBuilder(activity)
            .setScreenName("/menu/mais/cadastro/privacidade")
            .setUrl(CustomApplication.getInstance().storeConfig!!.configuration.app.privacyPolicy)
            .setToolbarTitle(toolbarTitle)
            .start()
    }

    override fun openHelpCenter(activity: Activity) {
        // ACTION_VIEW lets the system choose a handler for the address.
        activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://atendimento.example/hc/pt-br")
        })
    }
}
