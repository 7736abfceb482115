/*
 * Non-null token result; every field has an empty-string or zero default, so absent values never
 * appear as null.
 */
package br.com.talbetra.login.apple.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TokenApple(
    val error: String = "",
    val accessToken: String = "",
    val expiresIn: Int = 0,
    val idToken: String = "",
    val refreshToken: String = "",
    val tokenType: String = ""
) : Serializable
