/*
 * Maps a token response to UserTokensDomain, returning null for a null response.
 */
@file:JvmName("UserTokensDomainKt")

package br.com.talbetra.model.domain.login

import br.com.talbetra.model.domain.error.transformToErrorDomain
import br.com.talbetra.model.response.login.UserTokensResponse

fun UserTokensResponse?.transformToUserTokensDomain(): UserTokensDomain? {
    return if (this != null) {
        UserTokensDomain(
                this.userId ?: "",
                this.scope ?: "",
                this.jti ?: "",
                this.userName ?: "",
                this.email ?: "",
                this.accessToken ?: "",
                this.tokenType ?: "",
                this.refreshToken ?: "",
                this.expiresIn ?: "",
                this.errors?.map { it.transformToErrorDomain() })
    } else {
        null
    }
}
