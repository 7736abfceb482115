/*
 * Wraps a single query string; as a plain Serializable class, equality is by identity.
 */
package talbetra.com.napps.network.api.model.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SuggestionQuery(
    val query: String
): Serializable
