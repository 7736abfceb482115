/*
 * Contract for social login: choose a provider with a with* method, then log in, log out, and
 * route activity results to a callback.
 */
package br.com.talbetra.login

import android.content.Intent
import androidx.fragment.app.FragmentActivity

interface SocialLoginManager {
    fun handleResult(
        requestCode: Int,
        data: Intent,
        dataProcessed: (data: SocialLoginData) -> Unit
    )

    fun doLogin()
    fun doLogout()
    fun withFacebook(activity: FragmentActivity): SocialLoginManager
    fun withGoogle(activity: FragmentActivity): SocialLoginManager
    fun withApple(activity: FragmentActivity): SocialLoginManager
}
