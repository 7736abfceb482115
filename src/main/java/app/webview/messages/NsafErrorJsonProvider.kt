package app.webview.messages

import com.example.feature_webview.model.WebViewMessageError
import com.google.gson.Gson
import com.example.feature_webview.model.Error

class NsafErrorJsonProvider(
    @JvmField val gson: Gson
) : JsonErrorProvider {

    /**
     * Always returns the same WARNING payload with code 37, using one text for both
     * the message and the error message.
     */
    override fun getErrorJson(): String {
        val response = WebViewMessageError(
            message = "NSAF não foi encontrado",
            errors = listOf(
                Error(
                    type = "WARNING",
                    message = "NSAF não foi encontrado",
                    code = 37
                )
            )
        )
        return gson.toJson(response)
    }
}
