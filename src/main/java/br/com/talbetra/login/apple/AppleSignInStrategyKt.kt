/*
 * Reads the login result stored by AppleLoginWebViewClient; an absent or wrongly typed extra gives
 * null.
 */
@file:JvmName("AppleSignInStrategyKt")

package br.com.talbetra.login.apple

import android.content.Intent
import br.com.talbetra.login.SocialUserData

fun Intent.getSocialUserData(): SocialUserData? {
    return this.getSerializableExtra(BUNDLE_APPLE_TOKEN) as? SocialUserData
}
