/*
 * Launches AppleLoginActivity for a result and converts the returned extra into a SocialLoginData.
 * connect must run first, and the host then passes the result intent back to handleResult.
 */
package br.com.talbetra.login.apple

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import br.com.talbetra.login.SocialLoginData
import br.com.talbetra.login.SocialLoginDataError
import br.com.talbetra.login.SocialLoginDataSuccess
import br.com.talbetra.login.SocialLoginStrategy

class AppleSignInStrategy(val activity: FragmentActivity):
        SocialLoginStrategy {

    override fun connect() {
        val intent = Intent(activity, AppleLoginActivity::class.java)
        // request code of the Apple sign-in result
        activity.startActivityForResult(
                intent,
                2761)
    }

    override fun handleResult(
            requestCode: Int,
            data: Intent,
            dataProcessed: (SocialLoginData) -> Unit
    ) {
        // A missing extra, as on a cancelled login, yields null and therefore
        // SocialLoginDataError.
        val socialUserData = data.getSocialUserData()
        dataProcessed(
                socialUserData?.let {
                    SocialLoginDataSuccess(
                            it.socialTokenId,
                            it.socialId,
                            it.name,
                            it.email,
                            it.provider,
                            it.additionalInfo
                    )
                } ?: SocialLoginDataError)
    }

    override fun disconnect() {
        // No-op
    }

    /**
     * This is the same value that transformTo stores as the provider.
     */
    override fun provider(): String = "APPLE"

}
