/*
 * Runs a Facebook login and turns its outcome into a SocialLoginData value for the caller. connect
 * registers the result callback on the CallbackManager and opens the login screen. The host then
 * passes the activity result to handleResult, which stores the caller's listener and feeds the
 * result to that manager. On success, a Graph "me" request fetches the profile asynchronously
 * before the listener is called; cancellation and errors go straight to the listener.
 */
package br.com.talbetra.login.facebook

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import br.com.talbetra.login.SocialLoginData
import br.com.talbetra.login.SocialLoginDataCancel
import br.com.talbetra.login.SocialLoginDataError
import br.com.talbetra.login.SocialLoginDataSuccess
import br.com.talbetra.login.SocialLoginStrategy
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import org.json.JSONObject

internal class FacebookStrategy(val activity: FragmentActivity) : SocialLoginStrategy {

    /**
     * Starts as a no-op, so outcomes that arrive before handleResult supplies a listener are
     * dropped. The callbacks read this field when they fire, so they use the latest listener.
     */
    private var dataProcessed: (SocialLoginData) -> Unit = {}
    private val callbackManager = CallbackManager.Factory.create()
    private val permissions = listOf("email", "public_profile")

    override fun connect() {
        // Registering before the login starts gives the callback manager a target when the result
        // comes back.
        registerCallback()
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions)
    }

    override fun disconnect() {
        LoginManager.getInstance().logOut()
    }

    override fun handleResult(
        requestCode: Int,
        data: Intent,
        dataProcessed: (SocialLoginData) -> Unit
    ) {
        // Must be stored before forwarding, because the callbacks reached through onActivityResult
        // read this field.
        this.dataProcessed = dataProcessed
        // The result code is not passed in, so the result is always forwarded as OK
        callbackManager.onActivityResult(requestCode, FragmentActivity.RESULT_OK, data)
    }

    private fun registerCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

                override fun onSuccess(loginResult: LoginResult) {
                    val request = GraphRequest.newMeRequest(loginResult.accessToken) { objectResponse, _ ->
                        try {
                            // A null response or a missing key yields an empty string, so a
                            // success can carry an empty id, name or email.
                            val id = objectResponse?.stringOrEmpty("id") ?: ""
                            val name = objectResponse?.stringOrEmpty("name") ?: ""
                            val email = objectResponse?.stringOrEmpty("email") ?: ""

                            dataProcessed.invoke(
                                SocialLoginDataSuccess(
                                    loginResult.accessToken.token,
                                    id,
                                    name,
                                    email,
                                    "FACEBOOK",
                                    null
                                )
                            )
                        } catch (e: Exception) {
                            // Any exception while building the profile is reported as an error
                            // instead of a success.
                            dataProcessed.invoke(SocialLoginDataError)
                        }
                    }
                    val parameters = Bundle()
                    val fieldsArray = arrayOf("id","name","email","gender")
                    // The fields are joined as "id,name,email,gender" for the Graph request.
                    val fields = TextUtils.join(",", fieldsArray)
                    parameters.putString("fields", fields)
                    request.parameters = parameters
                    // The listener is called from the request callback, after onSuccess has
                    // already returned.
                    request.executeAsync()
                }

                override fun onCancel() {
                    dataProcessed.invoke(SocialLoginDataCancel)
                }

                override fun onError(exception: FacebookException) {
                    dataProcessed.invoke(SocialLoginDataError)
                }

            })
    }

    override fun provider(): String = "FACEBOOK"
}

/**
 * Returns "" for an absent key, where getString alone would throw a JSONException.
 */
fun JSONObject.stringOrEmpty(key: String) = if (this.has(key)) {
    this.getString(key)
} else {
    ""
}
