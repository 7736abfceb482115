package br.com.talbetra.virtualdressingroom

import android.webkit.JavascriptInterface

internal class VirtualDressingRoomJavascriptInterface(
    val action: (() -> Unit)
) {

    // Runs the action once the page leaves an http(s) URL
    @JavascriptInterface
    fun onUrlChange(url: String) {
        // Any http or https URL keeps the screen open; other schemes trigger the action.
        if (!url.startsWith("http")) {
            action()
        }
    }
}
