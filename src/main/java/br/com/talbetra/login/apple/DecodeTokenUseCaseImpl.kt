/*
 * Decodes the claims segment of a dot-separated token. For "h.p.s", the second part "p" is
 * base64url-decoded, read as UTF-8 JSON and mapped with Gson.
 */
package br.com.talbetra.login.apple

import android.util.Base64
import br.com.talbetra.login.apple.model.IdTokenApple
import com.google.gson.Gson

class DecodeTokenUseCaseImpl: DecodeTokenUseCase {

    override fun decodeToken(idToken: String): IdTokenApple {
        val gson = Gson()
        // The token needs at least two segments, otherwise idParts[1] throws.
        val idParts = idToken.split(".")
        val idDecoded = Base64.decode(idParts[1], Base64.URL_SAFE)
        val jsonDecoded = String(idDecoded, Charsets.UTF_8)
        return gson.fromJson(jsonDecoded, IdTokenApple::class.java)
    }
}
