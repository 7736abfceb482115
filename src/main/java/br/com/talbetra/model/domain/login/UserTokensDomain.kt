/*
 * Carries a user's token data and any errors returned with it; only userId is non-null, so a value
 * must always be supplied for it.
 */
package br.com.talbetra.model.domain.login

import br.com.talbetra.model.domain.error.ErrorDomain

data class UserTokensDomain(
        var userId: String,
        var scope: String?,
        var jti: String?,
        var userName: String?,
        var email: String?,
        var accessToken: String?,
        val tokenType: String?,
        val refreshToken: String?,
        val expiresIn: String?,
        val errors: List<ErrorDomain>?)
