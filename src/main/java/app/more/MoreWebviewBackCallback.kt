/*
 * Intercepts back presses while registered, because it starts enabled, and asks the fragment's
 * webview to go back.
 */
package app.more

import androidx.activity.OnBackPressedCallback
import talbetra.com.napps.more.MoreWebviewFragment

class MoreWebviewBackCallback(private val fragment: MoreWebviewFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.getWebview().goBackIfPossible()
    }
}
