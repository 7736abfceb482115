/*
 * Turns a raw Apple id token string into its IdTokenApple claims.
 */
package br.com.talbetra.login.apple

import br.com.talbetra.login.apple.model.IdTokenApple

interface DecodeTokenUseCase {
    fun decodeToken(idToken: String): IdTokenApple
}
