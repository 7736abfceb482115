/*
 * Serializable social user profile. Every text field defaults to empty, and additionalInfo
 * defaults to null.
 */
package br.com.talbetra.login

import java.io.Serializable

data class SocialUserData(
    val name: String = "",
    val email: String = "",
    val gender: String = "",
    val socialId: String = "",
    val socialTokenId: String = "",
    val provider: String = "",
    val additionalInfo: AdditionalInfo? = null
) : Serializable
