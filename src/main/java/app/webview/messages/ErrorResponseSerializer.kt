/*
 * Builds JSON error payloads for the webview by wrapping the inputs in a UserErrorResponse and
 * serializing it with a Gson taken from Koin.
 */
package app.webview.messages

import com.example.feature_webview.model.Error
import com.example.feature_webview.model.UserErrorResponse
import com.google.gson.Gson
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object ErrorResponseSerializer : KoinComponent {
    /**
     * Resolved from Koin once, on the first serialization and under a lock, so Koin must be
     * started before the first call.
     */
    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<Gson>()
    }

    /**
     * Wraps exactly one Error. msg becomes the response message, while errorMessage goes into the error
     * entry.
     */
    fun toErrorJson(msg: String, code: Int, errorMessage: String, type: String): String {
        val responseObject = UserErrorResponse(
            message = msg,
            errors = listOf(Error(
                type = type,
                message = errorMessage,
                code = code
            ))
        )

        return gson.toJson(responseObject)
    }

    fun toWarningJson(friendlyMessage: String, code: Int, errorMessage: String): String {
        // Same payload as toErrorJson, with the type fixed to WARNING.
        return toErrorJson(friendlyMessage, code, errorMessage, "WARNING")
    }
}
