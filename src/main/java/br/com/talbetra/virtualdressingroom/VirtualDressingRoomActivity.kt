/*
 * Shows a virtual dressing room web page under a titled toolbar. onCreate sets the layout, tints
 * the status bar and reads the title and URL from the intent extras. It then sets up the WebView
 * with JavaScript, a client that reports each finished page's URL, and an "android" bridge that
 * finishes the activity once that URL no longer starts with http.
 */
package br.com.talbetra.virtualdressingroom

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.ui.custom.manager.PropertiesManager

private const val URL_IDENTIFIER = "http"

class VirtualDressingRoomActivity : AppCompatActivity() {

    private val reviewToolbar by lazy {
        findViewById<NStyleToolbar>(R.id.review_toolbar)
    }

    private val webView by lazy {
        findViewById<WebView>(R.id.webView)
    }

    /**
     * Reads the "secondaryColor" property from PropertiesManager and applies it as the window's
     * status bar color.
     */
    private fun changeStatusBarColor() {
        val properties = PropertiesManager.getsInstance(this)
        val secondaryColor = properties.getPropertyColor("secondaryColor")

        with(window) {
            statusBarColor = secondaryColor
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(url: String?) {
        webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = VirtualDressingRoomWebViewClient()
            // The name "android" must match the window.android object called by the web view
            // client's script, and the bridge gets finish, so a non-http URL closes this screen.
            addJavascriptInterface(VirtualDressingRoomJavascriptInterface(::finish), "android")
        }

        // A missing extra leaves the WebView blank instead of loading anything.
        if (url != null) {
            webView.loadUrl(url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_virtual_dressing_room)
        changeStatusBarColor()

        with(reviewToolbar) {
            setTitle(intent.getStringExtra(EXTRA_WEB_VIEW_TITLE))
        }

        setupWebView(intent.getStringExtra(EXTRA_VIRTUAL_DRESSING_ROOM_URL))
    }
}
