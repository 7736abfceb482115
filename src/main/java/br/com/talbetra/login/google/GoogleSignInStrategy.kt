/*
 * Runs Google sign-in from a FragmentActivity. connect launches the Google sign-in screen for a
 * result, and handleResult turns the Intent that comes back into a SocialLoginDataSuccess or a
 * SocialLoginDataError and passes it to a callback. Each call builds its own client, asking for
 * the email and an ID token for the client id in the string resources.
 */
package br.com.talbetra.login.google

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import br.com.talbetra.login.AdditionalInfo
import br.com.talbetra.login.R
import br.com.talbetra.login.SocialLoginData
import br.com.talbetra.login.SocialLoginDataError
import br.com.talbetra.login.SocialLoginDataSuccess
import br.com.talbetra.login.SocialLoginStrategy
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import timber.log.Timber

class GoogleSignInStrategy(val activity: FragmentActivity) : SocialLoginStrategy {

    override fun connect() {
        // 2760 is the request code the sign-in result comes back with
        activity.startActivityForResult(
            getGoogleSignInClient().signInIntent,
            2760
        )
    }

    override fun disconnect() {
        // Signs out through a newly built client that has the same options used for sign-in.
        getGoogleSignInClient().signOut()
    }

    /**
     * requestCode is not read here, so the caller must pass in only the result of the 2760
     * request.
     */
    override fun handleResult(
        requestCode: Int,
        data: Intent,
        dataProcessed: (SocialLoginData) -> Unit
    ) {
        val result = try {
            val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                .getResult(ApiException::class.java)
            // A null account also ends up as SocialLoginDataError. A missing token, id, name or
            // email becomes an empty string, and the idToken is repeated in AdditionalInfo.
            account?.run {
                SocialLoginDataSuccess(
                    idToken = idToken.orEmpty(),
                    id = id.orEmpty(),
                    userName = displayName.orEmpty(),
                    userEmail = email.orEmpty(),
                    provider = provider(),
                    additionalInfo = AdditionalInfo(idToken.orEmpty())
                )
            } ?: SocialLoginDataError
        } catch (error: ApiException) {
            // A Play Services ApiException is logged and reported as an error instead of being
            // thrown. Other exception types still propagate.
            Timber.e("Error google sign in: $error")
            SocialLoginDataError
        }

        dataProcessed(result)
    }

    override fun provider(): String = "GOOGLE"

    private fun getGoogleSignInClient(): GoogleSignInClient {
        val googleSignInOptions = GoogleSignInOptions.Builder(
            GoogleSignInOptions.DEFAULT_SIGN_IN
        ).requestEmail()
            .requestIdToken(
                activity.getString(R.string.google_sign_in_client_id)
            )
            .build()
        return GoogleSignIn.getClient(activity, googleSignInOptions)
    }
}
