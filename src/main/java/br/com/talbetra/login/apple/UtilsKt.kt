/*
 * Holds the intent key for the Apple result and maps the decoded claims into SocialUserData.
 */
@file:JvmName("UtilsKt")

package br.com.talbetra.login.apple

import br.com.talbetra.login.AdditionalInfo
import br.com.talbetra.login.SocialUserData
import br.com.talbetra.login.apple.model.IdTokenApple

const val BUNDLE_APPLE_TOKEN = "BUNDLE_APPLE_TOKEN"

/**
 * A null email or sub becomes an empty string. The Apple authorization code arrives as
 * accessToken, and the third argument is always empty.
 */
fun IdTokenApple.transformTo(
        fullName: String,
        accessToken: String,
        additionalInfo: AdditionalInfo
): SocialUserData = SocialUserData(
        fullName,
        email ?: "",
        "",
        sub ?: "",
        accessToken,
        "APPLE",
        additionalInfo
)
