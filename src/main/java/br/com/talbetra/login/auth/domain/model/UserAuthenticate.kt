/*
 * Carries a login's tokens and user name; only userName is mutable, and instances are
 * Serializable.
 */
package br.com.talbetra.login.auth.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UserAuthenticate(
    var userName: String,
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val expiresIn: String,
) : Serializable
