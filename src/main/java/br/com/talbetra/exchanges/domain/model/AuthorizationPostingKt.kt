/*
 * Maps the network authorization response to the domain model, replacing null fields with empty
 * strings so AuthorizationPosting never holds nulls.
 */
@file:JvmName("AuthorizationPostingKt")

package br.com.talbetra.exchanges.domain.model

import talbetra.com.napps.network.api.model.response.exchanges.AuthorizationPostingResponse

fun AuthorizationPostingResponse.transformTo(): AuthorizationPosting {
    return AuthorizationPosting(
        code = code.orEmpty(),
        expirationDate = expirationDate.orEmpty()
    )
}
