/*
 * Watches navigation in the Apple login WebView and turns the redirect into a result for the
 * calling screen. Any URL containing "success" is intercepted and parsed. success=true leads to
 * decoding the id_token and returning SocialUserData with RESULT_OK, while anything else returns
 * RESULT_CANCELED. Both paths use the top-level activity, so it must be set before a redirect
 * arrives.
 */
package br.com.talbetra.login.apple

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import br.com.talbetra.login.AdditionalInfo
import br.com.talbetra.login.SocialUserData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class AppleLoginWebViewClient: WebViewClient(), KoinComponent {

    val SUCCESS = "success"
    val CODE = "code"
    val ID_TOKEN = "id_token"
    val TRUE = "true"
    val NAME = "name"
    val FIRST_NAME = "first_name"
    val LAST_NAME = "last_name"
    val SPACE = " "

    var appleAuthCode = ""
    var fullName = ""
    var idToken = ""

    /**
     * Koin supplies this, so a DecodeTokenUseCase binding must exist in the module graph before
     * the first redirect.
     */
    val decodeTokenUseCase: DecodeTokenUseCase by inject()

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url.toString()
        return if (url.contains(SUCCESS)) {
            handleUrl(url)
            true
        } else false
    }

    /**
     * Older WebViews call this string overload instead of the request overload, so the same check
     * is repeated here.
     */
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
        return if (url.contains(SUCCESS)) {
            handleUrl(url)
            true
        } else false
    }

    private fun handleUrl(url: String) {
            val parseUri = Uri.parse(url)
            val success = parseUri.getQueryParameter(SUCCESS)
            if (success == TRUE) {
                appleAuthCode = parseUri.getQueryParameter(CODE).orEmpty()
                idToken = parseUri.getQueryParameter(ID_TOKEN).orEmpty()
                // This also matches first_name or last_name: code=a&first_name=Ana&last_name=Silva
                // gives fullName "Ana Silva". If the URL contains "name" but neither parameter,
                // fullName becomes a single space. If the URL does not contain "name", fullName
                // keeps its earlier value.
                if (url.contains(NAME))
                    fullName = "${parseUri.getQueryParameter(FIRST_NAME).orEmpty()}$SPACE${parseUri.getQueryParameter(
                            LAST_NAME).orEmpty()}"
                handleResponse(appleAuthCode, idToken, fullName)
            } else {
                activity.setResult(Activity.RESULT_CANCELED)
                activity.finish()
            }
    }

    fun handleResponse(code: String, token: String, fullName: String) {

        val additionalInfo = AdditionalInfo(token)
        val socialUserData =
                decodeTokenUseCase.decodeToken(token)
                .transformTo(
                        fullName,
                        code,
                        additionalInfo
                )

        val intent = Intent()
        // Intent.getSocialUserData reads this back under the same key.
        intent.putExtra(BUNDLE_APPLE_TOKEN, socialUserData)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Reports the loaded page's address through the interface registered as "android", so that
        // it can close the screen once the flow leaves the client-id URL.
        view?.loadUrl("javascript:window.android.onUrlChange(window.location.href);");
    }
}
