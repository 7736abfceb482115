/*
 * Exposes a page-callable hook that runs the given action whenever the URL lacks clientId.
 */
package br.com.talbetra.login.apple

import android.webkit.JavascriptInterface

internal class AppleLoginJavascriptInterface(val action: () -> Unit) {

    @JavascriptInterface
    fun onUrlChange(url: String) {
        if (!url.contains(clientId)) {
            action.invoke()
        }
    }
}
