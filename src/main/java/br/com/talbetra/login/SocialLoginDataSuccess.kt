/*
 * Successful outcome carrying the user's token, identity, provider and optional extra info.
 */
package br.com.talbetra.login

data class SocialLoginDataSuccess(
    val idToken: String,
    val id: String,
    val userName: String,
    val userEmail: String,
    val provider: String,
    val additionalInfo: AdditionalInfo?
) :
    SocialLoginData()
