/*
 * Holds one chosen provider strategy and forwards login, logout and result handling to it. A with*
 * call must come first, because until then every call does nothing. Each with* call replaces the
 * previous strategy and returns this for chaining.
 */
package br.com.talbetra.login

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import br.com.talbetra.login.apple.AppleSignInStrategy
import br.com.talbetra.login.facebook.FacebookStrategy
import br.com.talbetra.login.google.GoogleSignInStrategy

class SocialLoginManagerImpl : SocialLoginManager {

    private var socialLoginStrategy: SocialLoginStrategy? = null

    override fun handleResult(
        requestCode: Int,
        data: Intent,
        dataProcessed: (SocialLoginData) -> Unit
    ) {
        // If no strategy is set, dataProcessed is never called.
        socialLoginStrategy?.handleResult(requestCode, data) {
            dataProcessed(it)
        }
    }

    override fun doLogin() {
        socialLoginStrategy?.connect()
    }

    override fun doLogout() {
        socialLoginStrategy?.disconnect()
    }

    override fun withFacebook(activity: FragmentActivity): SocialLoginManagerImpl {
        this.socialLoginStrategy = FacebookStrategy(activity)
        return this
    }

    override fun withGoogle(activity: FragmentActivity): SocialLoginManagerImpl {
        this.socialLoginStrategy = GoogleSignInStrategy(activity)
        return this
    }

    override fun withApple(activity: FragmentActivity): SocialLoginManagerImpl {
        this.socialLoginStrategy = AppleSignInStrategy(activity)
        return this
    }
}
