/*
 * Routes system back presses to the fragment's webview, moving back through its history when
 * possible.
 */
package app.personalization

import androidx.activity.OnBackPressedCallback

/**
 * Passing true makes the callback active as soon as it is registered.
 */
class WebViewBackCallback(private val fragment: PersonalizationFragment) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.webviewLazy.value.goBackIfPossible()
    }
}
