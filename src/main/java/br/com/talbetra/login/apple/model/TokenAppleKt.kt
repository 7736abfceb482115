/*
 * Converts the nullable network TokenAppleResponse into the non-null TokenApple model.
 */
@file:JvmName("TokenAppleKt")

package br.com.talbetra.login.apple.model

import talbetra.com.napps.network.api.model.response.applelogin.TokenAppleResponse

/**
 * Each null string field becomes an empty string and a null expiresIn becomes 0, so the result
 * always satisfies TokenApple's non-null fields.
 */
fun TokenAppleResponse.transformTo(): TokenApple =
    TokenApple(
        error = this.error.orEmpty(),
        accessToken = this.accessToken.orEmpty(),
        expiresIn = this.expiresIn ?: 0,
        idToken = this.idToken.orEmpty(),
        refreshToken = this.refreshToken.orEmpty(),
        tokenType = this.tokenType.orEmpty()
    )
