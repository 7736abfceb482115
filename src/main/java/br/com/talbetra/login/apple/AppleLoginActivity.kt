/*
 * Hosts a WebView that runs the Sign in with Apple web flow and hands its result back to the
 * caller. onCreate stores the client id in the shared top-level clientId, builds the authorization
 * URL from string resources and loads it. The page is watched by AppleLoginWebViewClient, which
 * reads the redirect, and by AppleLoginJavascriptInterface, which closes the screen once the page
 * URL no longer holds the client id. Both rely on the top-level activity set here to finish this
 * screen.
 */
package br.com.talbetra.login.apple

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import br.com.talbetra.login.R
import br.com.talbetra.ui.custom.customview.NStyleToolbar
import br.com.talbetra.ui.custom.manager.PropertiesManager
import java.util.UUID

class AppleLoginActivity : AppCompatActivity() {
    private val appleToolbar: NStyleToolbar by lazy {
        findViewById<NStyleToolbar>(R.id.apple_toolbar)
    }

    private val appleWebView: WebView by lazy {
        findViewById<WebView>(R.id.apple_webview)
    }

    /**
     * These are already URL-encoded, with %20 for the space, because they go into the URL exactly
     * as given.
     */
    val TYPE = "code%20id_token"
    val SCOPE = "name%20email"
    val TITLE = "Login com Apple"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before the page loads, since the JavaScript bridge compares every page
        // URL against it.
        clientId = getString(R.string.apple_client_id)
        setContentView(R.layout.activity_apple_webview)
        val callback = getString(R.string.apple_url_callback)
        // The format arguments fill the apple_url resource in this order: response type, client
        // id, scope, a fresh random UUID for each launch, and the callback URL.
        val url = getString(R.string.apple_url, TYPE, clientId, SCOPE, UUID.randomUUID().toString(), callback)
        setUpWebView(url)
        changeStatusBarColor()
        toolbarSetup()
    }

    private fun changeStatusBarColor() {
        val color = PropertiesManager.getsInstance(this).getPropertyColor("secondaryColor")
        window.statusBarColor = color
    }

    /**
     * Every menu item, including the toolbar's Up arrow, acts as Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView(url: String) {
        with(appleWebView) {
            settings.javaScriptEnabled = true
            webViewClient = AppleLoginWebViewClient()
            addJavascriptInterface(
                    AppleLoginJavascriptInterface {
                        finish()
                    },
                    "android"
            )
            loadUrl(url)
            // Publishes this screen in the shared top-level variable that the WebViewClient uses
            // to set the result and finish.
            activity = this@AppleLoginActivity
        }
    }

    private fun toolbarSetup() {
        setSupportActionBar(appleToolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = TITLE
        }
    }
}
