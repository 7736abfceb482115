package app.jwt

import android.util.Base64
import org.json.JSONObject
import java.util.Date

/**
 * Reads the claims of a JWT (its middle, Base64url part) without checking the signature.
 */
class JwtDecoder(token: String) {
    val claims: Claims = Claims(
        JSONObject(
            String(
                Base64.decode(
                    token.split(".")[1],
                    Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                ),
                Charsets.UTF_8
            )
        )
    )

    class Claims(private val json: JSONObject) {
        /** The "exp" claim (seconds since the epoch), or null when the token has none. */
        val expiration: Date?
            get() = if (json.has("exp")) Date(json.getLong("exp") * 1000) else null
    }
}
