package br.com.talbetra.virtualdressingroom

import android.webkit.WebView
import android.webkit.WebViewClient

internal class VirtualDressingRoomWebViewClient : WebViewClient() {

    // Reports the current page URL to the "android" JavaScript interface
    override fun onPageFinished(view: WebView?, url: String?) {
        // Runs after every finished page, so each navigation is checked by onUrlChange.
        view?.loadUrl("javascript:window.android.onUrlChange(window.location.href);")
    }
}
